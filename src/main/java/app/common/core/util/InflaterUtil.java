/*
 * Static helpers that get a LayoutInflater and the window manager service from any Context the
 * caller passes in.
 */
package app.common.core.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

public class InflaterUtil {

    public static LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
