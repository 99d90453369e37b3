/*
 * Camera callback that wraps the single photo path in a one-element list, so the photo goes
 * through the same cropImages step as album picks.
 */
package com.soltebex.szgjyydj.common.activity;

import com.yanzhenjie.album.Action;

import java.util.ArrayList;

/**
 * 拍照返回：照片路径进入裁剪
 */
class CameraShotAction implements Action<String> {
    final BasePhotoActivity activity;

    CameraShotAction(BasePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        activity.cropImages(paths);
    }
}
