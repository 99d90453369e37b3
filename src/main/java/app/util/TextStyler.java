package app.util;

import android.content.Context;
import android.widget.TextView;

import com.soltebex.szgjyydj.util.CacheDirUtil;

import java.io.File;

/**
 * Text shown in the chat rows, and the cache directory that holds cropped photos.
 */
public class TextStyler {

    public static File cacheDir;

    public static File getCacheFile(Context context) {
        cacheDir = new File(CacheDirUtil.getCachePath());
        return cacheDir;
    }

    public static void setStyledText(Context context, TextView textView, String text) {
        textView.setText(text);
    }
}
