/*
 * Handles the login response: it stores the user and party as JSON preferences, saves the token
 * and login time, then opens the next screen and closes the login screen. The user JSON is keyed
 * by LoginActivity's class name, the same key PersonalClickListener checks and MainActivity's
 * logout handler removes.
 */
package com.soltebex.szgjyydj.main.activity;

import android.content.Intent;
import android.widget.Toast;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.JsonUtils;
import app.util.PrefUtils;
import app.util.ToastUtil;

import com.zalveno.frame.app.CusApp;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.activity.PersonalActivity;
import com.soltebex.szgjyydj.user.model.Auth;
import com.soltebex.szgjyydj.user.model.Party;
import com.soltebex.szgjyydj.user.model.User;

class LoginCallback implements ApiClient.ResponseListener {
    final LoginClickListener clickListener;

    LoginCallback(LoginClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        User user = response.getObject("user", User.class);
        PrefUtils.put(clickListener.loginActivity, LoginActivity.class.getName(), JsonUtils.toJson(user));
        Party party = response.getObject("party", Party.class);
        PrefUtils.put(clickListener.loginActivity, "party", JsonUtils.toJson(party));
        Auth auth = response.getObject("auth", Auth.class);
        UserSession.saveToken(clickListener.loginActivity, auth.getToken());
        UserSession.saveTime(clickListener.loginActivity);
        ToastUtil.show(clickListener.loginActivity, "登录成功！");
        CusApp app = (CusApp) (clickListener.loginActivity.getApplication());
        // If the login screen is the only tracked activity, MainActivity opens; otherwise other
        // screens remain below it and PersonalActivity opens instead.
        if (app.getActivities().size() <= 1) {
            clickListener.loginActivity.startActivity(new Intent(clickListener.loginActivity, MainActivity.class));
        } else {
            clickListener.loginActivity.startActivity(new Intent(clickListener.loginActivity, PersonalActivity.class));
        }
        clickListener.loginActivity.finish();
        // The remembered name is what LoginActivity.initViews prefills on the next visit.
        PrefUtils.put(clickListener.loginActivity, "user_name", clickListener.loginActivity.usernameEdit.getText().toString().trim());
        clickListener.loginActivity.registerPush();

    }

    @Override
    public void onFailure(ApiResponse response) {
        // Shows the server's error message; the login screen stays open for another attempt.
        Toast.makeText(clickListener.loginActivity, response.getErrMsg(), Toast.LENGTH_SHORT).show();
    }
}
