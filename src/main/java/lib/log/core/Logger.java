package lib.log.core;

import android.util.Log;

/**
 * Debug logging used by the list callbacks.
 */
public class Logger {

    private static final String TAG = "szgjyydj";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
