/*
 * Fills the show-receivers screen: on success it parses the response's "list" array into User
 * objects and shows them through a new UserAdapter; on failure it toasts the server's error
 * message.
 */
package com.soltebex.szgjyydj.notify.activity;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.adapter3.UserAdapter;
import com.soltebex.szgjyydj.user.model.User;

import java.util.List;

class ReceiverListLoadCallback implements ApiClient.ResponseListener {
    final ShowReceiverActivity activity;

    ReceiverListLoadCallback(ShowReceiverActivity showReceiverActivity) {
        this.activity = showReceiverActivity;
    }

    public void onSuccess(ApiResponse apiResponse) {
        // The type token keeps the User element type for parsing.
        List<User> users = apiResponse.getList("list", new ReceiverListTypeToken(this));
        this.activity.receiverList.setAdapter(new UserAdapter(this.activity, users));
    }

    public void onFailure(ApiResponse apiResponse) {
        ToastUtil.show(this.activity, apiResponse.getErrMsg());
    }
}
