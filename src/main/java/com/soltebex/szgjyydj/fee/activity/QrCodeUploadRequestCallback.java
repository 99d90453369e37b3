/*
 * Response listener for the code upload request. Success shows a fixed toast; failure shows the
 * server's error message.
 */
package com.soltebex.szgjyydj.fee.activity;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class QrCodeUploadRequestCallback
    implements ResponseListener
{

	@Override
	public void onSuccess(ApiResponse response)
	{
		ToastUtil.show(activity, "收款码上传成功");
	}

	@Override
	public void onFailure(ApiResponse response)
	{
		ToastUtil.show(activity, response.getErrMsg());
	}

	final QrCodeUploadActivity activity;

	QrCodeUploadRequestCallback(QrCodeUploadActivity qrCodeUploadActivity)
	{
		activity = qrCodeUploadActivity;
	}
}
