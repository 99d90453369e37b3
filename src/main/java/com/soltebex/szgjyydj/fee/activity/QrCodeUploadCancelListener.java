/*
 * Dialog button handler for the upload dialog that closes the dialog by cancelling it. The stored
 * activity is not used when clicked.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.content.DialogInterface;

class QrCodeUploadCancelListener
	implements DialogInterface.OnClickListener
{

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}

	final QrCodeUploadActivity activity;

	QrCodeUploadCancelListener(QrCodeUploadActivity qrCodeUploadActivity)
	{
		activity = qrCodeUploadActivity;
	}
}
