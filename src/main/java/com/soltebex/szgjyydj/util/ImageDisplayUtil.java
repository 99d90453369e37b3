/*
 * Loads an image URL into an ImageView through the shared Universal Image Loader instance, with
 * memory and disk caching. An empty or null URL falls back to the default avatar drawable
 * resource.
 */
package com.soltebex.szgjyydj.util;

import android.text.TextUtils;
import android.widget.ImageView;

import app.common.core.util.ImageLoadListeners;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.soltebex.szgjyydj.R;

public class ImageDisplayUtil {

    /**
     * 显示缓存图片
     *
     * @param view ImageView
     * @param url  网络图片链接
     */
    public static void displayImage(final ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // 链接为空时显示默认的 drawable 资源
            url = "drawable://" + R.mipmap.avatar_default;
        }
        // Options are rebuilt on every call; ImageLoader must already be initialised with a
        // configuration, or displayImage throws.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.displayer(new SimpleBitmapDisplayer());
        DisplayImageOptions options = builder.build();
        ImageLoader.getInstance().displayImage(url, view, options, ImageLoadListeners.getDefault());
    }

}
