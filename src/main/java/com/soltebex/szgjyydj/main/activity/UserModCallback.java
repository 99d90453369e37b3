/*
 * Receives the reply to the silent user-info request MainActivity sends at startup; both handlers
 * are empty, so the reply changes nothing on screen.
 */
package com.soltebex.szgjyydj.main.activity;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;

/**
 * Callback for loading user info on App startup.
 */
class UserModCallback implements ApiClient.ResponseListener {
    final MainActivity mainActivity;

    UserModCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(ApiResponse response) {

    }

    @Override
    public void onFailure(ApiResponse response) {

    }
}
