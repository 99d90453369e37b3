/*
 * When the photo step succeeds with a URL, it calls uploadAvatar with an AvatarUploadCallback that
 * reaches the activity through this object. A failure shows a short retry toast.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.Toast;

import com.soltebex.szgjyydj.common.activity.BasePhotoActivity;

/**
 * 选择照片的结果回调，选中照片后调用PersonalInfoActivity的上传方法
 */
class PhotoPickCallback implements BasePhotoActivity.UploadCallback {
    final PersonalInfoActivity activity;

    PhotoPickCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url) {
        activity.uploadAvatar(url, new AvatarUploadCallback(this));
    }

    @Override
    public void onFailure(String path) {
        // The failed path is not used; the user only sees the toast.
        Toast.makeText(activity, "头像修改失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
