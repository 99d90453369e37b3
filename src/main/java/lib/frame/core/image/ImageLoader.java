package lib.frame.core.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows a drawable resource in an image view.
 */
public class ImageLoader {

    /**
     * Sets resId on imageView; with keepMatrix the view keeps a matrix scale type, so the caller's
     * image matrix applies.
     */
    public static void load(Context context, int resId, ImageView imageView, boolean keepMatrix) {
        if (keepMatrix) {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        imageView.setImageResource(resId);
    }
}
