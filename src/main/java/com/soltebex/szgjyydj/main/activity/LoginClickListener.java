/*
 * On a login button tap, validates the input and, if it passes, posts the trimmed name and
 * password to the login endpoint, with LoginCallback handling the reply.
 */
package com.soltebex.szgjyydj.main.activity;

import android.view.View;

import app.net.request.ApiRequest;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;

import org.xutils.common.util.MD5;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        if (loginActivity.validateInput()) {
            ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/user/login");
            request.putParam("user_name", loginActivity.usernameEdit.getText().toString().trim());
            // The password is sent as the MD5 digest of the trimmed text rather than as typed.
            request.putParam("password", MD5.md5(loginActivity.passwordEdit.getText().toString().trim()));
            new TokenHandler().send(loginActivity, request, new LoginCallback(this));
        }
    }
}
