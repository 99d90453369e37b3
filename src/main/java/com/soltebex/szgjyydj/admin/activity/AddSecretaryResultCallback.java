/*
 * On a successful promotion, shows a toast and finishes AddSecretaryActivity with result 3, the
 * code AdminSecretaryActivity reloads on; a failure only shows the server's message.
 */
package com.soltebex.szgjyydj.admin.activity;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class AddSecretaryResultCallback implements ApiClient.ResponseListener {
    final AddSecretaryActivity activity;

    AddSecretaryResultCallback(AddSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ToastUtil.show(activity, "操作成功");
        activity.setResult(3);
        activity.finish();
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
