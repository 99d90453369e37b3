/*
 * Static wrappers over XGPushManager that register an account, unregister, and clear local
 * notifications. Each passes the application context instead of the caller's.
 */
package com.soltebex.szgjyydj.notify.push;

import android.content.Context;

import com.tencent.android.tpush.XGPushManager;

/**
 * 信鸽推送：登录后以用户 uid 注册，退出登录时注销并清除推送通知
 */
public class PushHelper {

    public static void registerPush(Context context, String account) {
        XGPushManager.registerPush(context.getApplicationContext(), account);
    }

    public static void unregisterPush(Context context) {
        XGPushManager.unregisterPush(context.getApplicationContext());
    }

    public static void clearCache(Context context) {
        XGPushManager.clearLocalNotifications(context.getApplicationContext());
    }
}
