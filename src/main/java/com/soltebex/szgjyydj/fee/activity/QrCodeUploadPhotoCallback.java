/*
 * Receives the result of the image upload. On success it passes the first returned address on to
 * uploadQrCode; on failure it shows a fixed toast.
 */
package com.soltebex.szgjyydj.fee.activity;

import com.soltebex.szgjyydj.common.activity.BasePhotoActivity;
import app.util.ToastUtil;

import java.util.List;

class QrCodeUploadPhotoCallback
    implements BasePhotoActivity.MultiUploadCallback
{

	@Override
	public void onSuccess(List<String> accessory)
	{
		// Only the first address is used, even if several images were uploaded.
		activity.uploadQrCode(accessory.get(0));
	}

	@Override
	public void onFailure(String accessory)
	{
		ToastUtil.show(activity, "收款码上传失败");
	}

	final QrCodeUploadActivity activity;

	QrCodeUploadPhotoCallback(QrCodeUploadActivity qrCodeUploadActivity)
	{
		activity = qrCodeUploadActivity;
	}
}
