/*
 * Finishes an avatar change once a URL arrives. The URL is stored on the user of the
 * PersonalInfoActivity reached through the PhotoPickCallback and drawn as a circular image in the
 * avatar view. The updated user is then saved as JSON in preferences under the LoginActivity class
 * name key, and the personal page is told to refresh.
 */
package com.soltebex.szgjyydj.user.activity;

import com.bumptech.glide.Glide;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BasePhotoActivity;
import com.soltebex.szgjyydj.core.util.CircleTransform;
import com.soltebex.szgjyydj.main.activity.LoginActivity;

import app.util.JsonUtils;
import app.util.PrefUtils;

/**
 * 头像上传成功的回调方法
 */
class AvatarUploadCallback implements BasePhotoActivity.AvatarCallback {
    final PhotoPickCallback parent;

    AvatarUploadCallback(PhotoPickCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String url) {
        parent.activity.user.setAvatar(url); // Update user data
        Glide.with(parent.activity)
                .load(url)
                .bitmapTransform(new CircleTransform(parent.activity))
                .placeholder(R.drawable.ic_head).into(parent.activity.avatarView); // Display new avatar
        PrefUtils.put(parent.activity, LoginActivity.class.getName(),
                JsonUtils.toJson(parent.activity.user));
        // Runs after the preference write, so the refresh can read the new avatar URL from
        // preferences.
        PersonalInfoActivity.listener.onRefresh(true);
    }
}
