package lib.frame.core.util;

import android.content.Context;

/**
 * Holds the application context for code that has no other context at hand.
 */
public class ContextHolder {

    private static Context context;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}
