// Stand-in for the XG push SDK (not served; the push service can't be had): only the members
// this app calls.
// No server is reached; the registered account is kept in the app's SharedPreferences
// "xg_push" under "account", where a test can read it.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.Context;

public class XGPushManager {

    static final String PREFS = "xg_push";
    static final String KEY_ACCOUNT = "account";

    /** Registers this device for pushes to the given account. */
    public static void registerPush(Context context, String account) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_ACCOUNT, account).apply();
    }

    /** Stops pushes to this device: the registration is dropped. */
    public static void unregisterPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .remove(KEY_ACCOUNT).apply();
    }

    /** Removes the notifications that pushes put up. */
    public static void clearLocalNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
