/*
 * Cancel callback for either the album or the camera: it ignores the result string and shows a
 * short toast on the activity.
 */
package com.soltebex.szgjyydj.common.activity;

import app.util.ToastUtil;

import com.yanzhenjie.album.Action;

/**
 * 相册或相机取消
 */
class PickCancelAction implements Action<String> {
    final BasePhotoActivity activity;

    PickCancelAction(BasePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(String result) {
        ToastUtil.show(activity, "取消");
    }
}
