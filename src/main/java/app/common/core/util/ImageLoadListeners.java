package app.common.core.util;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoadListeners {

    private static final ImageLoadingListener DEFAULT = new SimpleImageLoadingListener();

    /**
     * The listener shared by image displays that need no callback of their own.
     */
    public static ImageLoadingListener getDefault() {
        return DEFAULT;
    }
}
