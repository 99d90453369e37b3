/*
 * Supplies the ApiClient callbacks for token handling: whether a refresh is due, what to store
 * after a refresh, and how to recover when the token cannot be renewed.
 */
package com.soltebex.szgjyydj.http;

import android.content.Context;

import app.net.request.ApiRequest;
import app.net.request.ApiClient;
import app.util.ParamsUtils;
import app.util.PrefUtils;

import com.soltebex.szgjyydj.MyApp;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.main.activity.LoginActivity;
import com.soltebex.szgjyydj.main.activity.MainActivity;

/**
 * Token 服务
 */
public class TokenHandler extends ApiClient {

    @Override
    public void onTokenFailed(Context context) {
        // Clears the saved session, then starts MainActivity before LoginActivity, so the login
        // screen is started last and sits on top of it.
        PrefUtils.clearSession(context, LoginActivity.class.getName());
        context.startActivity(ParamsUtils.newIntent(context, MainActivity.class, null));
        context.startActivity(ParamsUtils.newIntent(context, LoginActivity.class, null));
    }

    @Override
    public void onTokenRefreshed(Context context, ApiRequest request, String token) {
        // Saving the time restarts the 50-minute window checked by needsToken, and the new token
        // is written into the pending request's params.
        UserSession.saveToken(context, token);
        UserSession.saveTime(context);
        request.putParam("token", token);
    }

    /**
     * Compares the milliseconds elapsed since the stored save time with 3,000,000 ms (50 × 60 ×
     * 1000).
     */
    @Override
    public boolean needsToken() {
        // 距上次保存 token 超过 50 分钟
        return (System.currentTimeMillis() - UserSession.getTime(MyApp.getInstance())) > (50 * 60 * 1000);
    }

}
