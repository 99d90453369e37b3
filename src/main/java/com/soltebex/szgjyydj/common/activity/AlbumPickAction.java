/*
 * Album-picker callback that collects the path of each chosen file, in selection order, and passes
 * the list to the activity's cropImages.
 */
package com.soltebex.szgjyydj.common.activity;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * 相册选图返回：取出路径后进入裁剪
 */
class AlbumPickAction implements Action<ArrayList<AlbumFile>> {
    final BasePhotoActivity activity;

    AlbumPickAction(BasePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(ArrayList<AlbumFile> result) {
        ArrayList<String> paths = new ArrayList<>();
        // An empty selection still reaches cropImages, with an empty list.
        for (AlbumFile file : result) {
            paths.add(file.getPath());
        }
        activity.cropImages(paths);
    }
}
