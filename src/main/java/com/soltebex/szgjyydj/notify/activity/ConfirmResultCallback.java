/*
 * Handles the reply to confirming a message: success toasts 已确认, sets result 14 and closes the
 * details screen; failure toasts the server's error and keeps the screen open.
 */
package com.soltebex.szgjyydj.notify.activity;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class ConfirmResultCallback implements ApiClient.ResponseListener {
    final MessageDetailsActivity activity;

    ConfirmResultCallback(MessageDetailsActivity messageDetailsActivity) {
        this.activity = messageDetailsActivity;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        ToastUtil.show(this.activity, "已确认");
        // Set before finish so that the calling activity receives this code.
        this.activity.setResult(14);
        this.activity.finish();
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        ToastUtil.show(this.activity, apiResponse.getErrMsg());
    }
}
