/*
 * Completes a profile save after the server accepts it. The edited phone number is written into
 * the user object, which is stored as JSON in preferences under LoginActivity's class name. A
 * masked copy of the number is then kept for display, edit mode is toggled, and the static
 * listener is told to refresh.
 */
package com.soltebex.szgjyydj.user.activity;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;

import com.soltebex.szgjyydj.main.activity.LoginActivity;

import app.util.JsonUtils;
import app.util.PrefUtils;
import app.util.ToastUtil;

class ProfileSaveCallback implements ResponseListener {

    final PersonalInfoActivity activity;

    ProfileSaveCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        activity.user.setPhone(activity.phoneEdit.getText().toString().trim());
        PrefUtils.put(activity, LoginActivity.class.getName(), JsonUtils.toJson(activity.user));
        ToastUtil.show(activity, "资料更新成功");
        activity.phone = activity.phoneEdit.getText().toString().trim();
        //手机号中间四位用*遮挡
        if (activity.phone != null && activity.phone.length() == 11) {
            // Example: 12345678901 becomes 123****8901; a number that is not exactly 11 characters
            // long is kept as typed.
            activity.phone = activity.phone.substring(0, 3) + "****" + activity.phone.substring(
                    activity.phone.length() - 4, activity.phone.length());
        }
        activity.toggleEdit();
        PersonalInfoActivity.listener.onRefresh(true);
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        ToastUtil.show(activity, apiResponse.getErrMsg());
    }
}
