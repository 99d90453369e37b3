/*
 * Confirm button handler for the upload dialog that starts the upload through confirmUpload.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.content.DialogInterface;

class QrCodeUploadConfirmListener
	implements DialogInterface.OnClickListener
{

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.confirmUpload();
	}

	final QrCodeUploadActivity activity;

	QrCodeUploadConfirmListener(QrCodeUploadActivity qrCodeUploadActivity)
	{
		activity = qrCodeUploadActivity;
	}
}
