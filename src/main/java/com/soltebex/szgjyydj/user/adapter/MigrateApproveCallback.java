/*
 * Handles the server reply to a transfer decision. Success shows a fixed confirmation toast, and
 * failure shows the server's error message. Both paths reload the activity, so the list reflects
 * server state either way.
 */
package com.soltebex.szgjyydj.user.adapter;

import app.net.request.ApiResponse;
import app.net.request.ApiClient.ResponseListener;
import app.util.ToastUtil;

class MigrateApproveCallback implements ResponseListener {
    final ApplicationAdapter adapter;

    MigrateApproveCallback(ApplicationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        ToastUtil.show(this.adapter.getContext(), "操作成功");
        this.adapter.activity.reload();
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        ToastUtil.show(this.adapter.getContext(), apiResponse.getErrMsg());
        this.adapter.activity.reload();
    }
}
