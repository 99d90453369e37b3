/*
 * Applies the payment type picked in the drop-down. It sets the icon, the label and payType
 * together, so the screen and the value sent on upload stay in step.
 */
package com.soltebex.szgjyydj.fee.activity;

import popup.PopupMenu;
import com.soltebex.szgjyydj.R;

class QrCodeUploadMenuListener implements PopupMenu.OnMenuItemClickListener
{

	@Override
	public void onMenuItemClick(int position)
	{
		// Positions follow the entry order in showPayTypePicker: 0, 1 and 2 set "2", "3" and "1".
		// Any other position changes nothing.
		if (position == 0)
		{
			activity.mIvIcon.setImageResource(R.drawable.ic_code_alipay_light);
			activity.mTvName.setText("支付宝");
			activity.payType = "2";
		}
		else if (position == 1)
		{
			activity.mIvIcon.setImageResource(R.drawable.ic_code_wechat_light);
			activity.mTvName.setText("微信");
			activity.payType = "3";
		}
		else if (position == 2)
		{
			activity.mIvIcon.setImageResource(R.drawable.ic_code_icbc_light);
			activity.mTvName.setText("工行");
			activity.payType = "1";
		}
	}

	final QrCodeUploadActivity activity;

	QrCodeUploadMenuListener(QrCodeUploadActivity qrCodeUploadActivity)
	{
		activity = qrCodeUploadActivity;
	}
}
