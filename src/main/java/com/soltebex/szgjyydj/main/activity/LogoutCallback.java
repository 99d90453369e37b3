/*
 * Receives the reply to the token revoke sent on logout; both handlers ignore it, so logout
 * continues whatever the server answers.
 */
package com.soltebex.szgjyydj.main.activity;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;

class LogoutCallback implements ApiClient.ResponseListener {
    final MainActivity mainActivity;

    LogoutCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(ApiResponse response) {

    }

    @Override
    public void onFailure(ApiResponse response) {

    }

}
