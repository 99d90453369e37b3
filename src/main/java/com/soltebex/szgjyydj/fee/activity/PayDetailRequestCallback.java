/*
 * Response listener for the detail screen's notice request that reports the result as a toast.
 * Success shows a fixed message; failure shows the server's error message.
 */
package com.soltebex.szgjyydj.fee.activity;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class PayDetailRequestCallback
    implements ResponseListener
{

    @Override
    public void onSuccess(ApiResponse response)
    {
        ToastUtil.show(activity, "\u7F34\u8D39\u63D0\u9192\u6210\u529F");
    }

    @Override
    public void onFailure(ApiResponse response)
    {
        // The toast text is whatever the server returned in the error message.
        ToastUtil.show(activity, response.getErrMsg());
    }

    final PayDetailActivity activity;

    PayDetailRequestCallback(PayDetailActivity payDetailActivity)
    {
        activity = payDetailActivity;
    }
}
