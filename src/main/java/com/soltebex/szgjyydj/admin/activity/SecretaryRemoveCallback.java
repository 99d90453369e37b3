/*
 * After a secretary is demoted, shows a success toast and calls loadSecretaries so the list is
 * fetched again. On failure it shows the server's message and leaves the list unchanged.
 */
package com.soltebex.szgjyydj.admin.activity;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class SecretaryRemoveCallback implements ApiClient.ResponseListener {
    final AdminSecretaryActivity activity;

    SecretaryRemoveCallback(AdminSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ToastUtil.show(activity, "操作成功");
        activity.loadSecretaries();
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
