/*
 * Handles the transfer request response. On success it shows a fixed confirmation message and
 * closes TransferActivity. On failure it toasts the server's error message and keeps the screen
 * open.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.Toast;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class TransferCallback implements ApiClient.ResponseListener {

    final TransferActivity activity;

    TransferCallback(TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ToastUtil.show(activity, "申请已发出，请等待上级通过...");
        activity.finish();
    }

    @Override
    public void onFailure(ApiResponse response) {
        Toast.makeText(activity, response.getErrMsg(), Toast.LENGTH_SHORT).show();
    }
}
