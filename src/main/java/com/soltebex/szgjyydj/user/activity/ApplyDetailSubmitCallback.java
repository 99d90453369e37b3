/*
 * Handles the audit submission result. On success it posts a ReloadEvent on the default EventBus
 * so subscribers can refresh, then closes the detail screen. On failure it shows the error message
 * and keeps the screen open for another try.
 */
package com.soltebex.szgjyydj.user.activity;

import org.greenrobot.eventbus.EventBus;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;
import com.soltebex.szgjyydj.global.event.ReloadEvent;

class ApplyDetailSubmitCallback implements ApiClient.ResponseListener {

    final ApplyDetailActivity activity;

    ApplyDetailSubmitCallback(ApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        EventBus.getDefault().post(new ReloadEvent());
        activity.finish();
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
