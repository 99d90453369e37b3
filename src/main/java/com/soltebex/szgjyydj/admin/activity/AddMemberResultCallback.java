/*
 * Handles the create-member reply. On success it shows a toast, sets a result code chosen by level
 * and finishes; on failure it shows the server's error message and keeps the page open.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.widget.Toast;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class AddMemberResultCallback implements ApiClient.ResponseListener {
    final AddMemberActivity activity;

    AddMemberResultCallback(AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ToastUtil.show(activity, "操作成功");
                        // Code 2 is what AddSecretaryActivity waits for on request 1. Any other
                        // level returns 3, which AdminMemberActivity takes as a signal to reload.
                        if (activity.level == 2) {
                            activity.setResult(2);
                        } else {
                            activity.setResult(3);
                        }
                        activity.finish();
    }

    @Override
    public void onFailure(ApiResponse response) {
        Toast.makeText(activity, response.getErrMsg(), Toast.LENGTH_SHORT).show();
    }
}
