/*
 * Handles the server reply to an avatar change started by BasePhotoActivity.uploadAvatar. Each
 * outcome shows a toast on the activity, and only success passes the stored avatar path on to the
 * caller's AvatarCallback, which has no failure method.
 */
package com.soltebex.szgjyydj.common.activity;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class AvatarRequestCallback implements ApiClient.ResponseListener {
    final BasePhotoActivity activity;
    final BasePhotoActivity.AvatarCallback callback;
    final String avatarPath;

    AvatarRequestCallback(BasePhotoActivity activity, BasePhotoActivity.AvatarCallback callback, String avatarPath) {
        this.activity = activity;
        this.callback = callback;
        this.avatarPath = avatarPath;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ToastUtil.show(activity, "头像修改成功");
        callback.onSuccess(avatarPath);
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, "头像修改失败");
    }
}
