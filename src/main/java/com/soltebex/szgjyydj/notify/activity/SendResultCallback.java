/*
 * Response listener for the send request. On success it shows a toast, posts a MessageSentEvent on
 * the default EventBus and finishes the add-message activity. On failure it shows the server's
 * error message and keeps the screen open.
 */
package com.soltebex.szgjyydj.notify.activity;

import app.net.request.ApiResponse;
import app.net.request.ApiClient.ResponseListener;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.module.event.MessageSentEvent;

class SendResultCallback implements ResponseListener {
    final AddmessageActivity activity;

    SendResultCallback(AddmessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        ToastUtil.show(activity, "消息发送成功");
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageSentEvent());
        activity.finish();
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        ToastUtil.show(activity, apiResponse.getErrMsg());
    }
}
