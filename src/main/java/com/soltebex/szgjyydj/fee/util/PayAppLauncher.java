/*
 * Opens one of three payment apps chosen by an integer id 0, 1 or 2, each with a package name,
 * launch URI and store detail page held in the static fields. launchApp and isAppInstalled both
 * ask the PackageManager for a launch intent. When there is none, they show an install prompt and
 * call openQqDetail to open the store page. Exceptions are printed and swallowed, so callers see
 * no failure, and isAppInstalled then returns false.
 */
package com.soltebex.szgjyydj.fee.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.ToastUtil;

/**
 * 这是支持软件打开各支付APP
 */

public class PayAppLauncher {

    /**
     * The three groups of fields are all selected by the same id. Adding an app means extending
     * every if-chain below, because an unmatched id leaves the empty defaults.
     */
    private static String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static String ICBC_PACKAGE = "com.icbc.im";
    private static String WECHAT_PACKAGE = "com.tencent.mm";

    private static String ALIPAY_QR_URI = "alipayqr://platformapi/startapp?saId=10000007";
    private static String ICBC_URI = "com.icbc.androidclient://";
    private static String WECHAT_SCAN_URI = "weixin://scanqrcode";

    private static String ALIPAY_QQ_DETAIL_URL = "http://app.qq.com/#id=detail&appid=100737604";
    private static String ICBC_QQ_DETAIL_URL = "http://app.qq.com/#id=detail&appid=1103472729";
    private static String WECHAT_QQ_DETAIL_URL = "http://app.qq.com/#id=detail&appid=100733732";


    /**
     * 自动跳转应用宝下载指定应用
     *
     * @param context 上下文对象
     * @param id      0：支付宝，1：工行，2：微信
     */
    public static void openQqDetail(Context context, int id) {
        // An id other than 0, 1 or 2 leaves url empty, and the view intent is still attempted. Any
        // failure there is only printed.
        String url = "";
        if (id == 0) {
            url = ALIPAY_QQ_DETAIL_URL;
        } else if (id == 1) {
            url = ICBC_QQ_DETAIL_URL;
        } else if (id == 2) {
            url = WECHAT_QQ_DETAIL_URL;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed because the context may not be an activity, and starting an activity from a
            // non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the package has a launch intent. A missing app also triggers the
     * install prompt and store page, so this check is not silent.
     */
    public static boolean isAppInstalled(Context context, int id) {
        String packageName = "";
        String toast = "";
        if (id == 0) {
            packageName = ALIPAY_PACKAGE;
            toast = "请先安装支付宝APP";
        } else if (id == 1) {
            packageName = ICBC_PACKAGE;
            toast = "请先安装工行融e联APP";
        } else if (id == 2) {
            packageName = WECHAT_PACKAGE;
            toast = "请先安装微信APP";
        }
        try {
            // Returns null when the package has no launchable activity, and that null is what
            // sends control to the install fallback.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                ToastUtil.show(context, toast);
                openQqDetail(context, id);
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 启动支付宝、工行、微信
     * 如果未安装应用，自动去应用宝下载该应用
     *
     * @param id 0：支付宝，1：工行，2：微信
     * @param context
     */
    public static void launchApp(Context context, int id) {
        String packageName = "";
        String uri = "";
        String toast = "";
        // Only id 0 is started through its URI. The others start with their package's default
        // launch intent, so their uri values go unused here.
        boolean isAliPay = false;
        if (id == 0) {
            packageName = ALIPAY_PACKAGE;
            uri = ALIPAY_QR_URI;
            toast = "请先安装支付宝APP";
            isAliPay = true;
        } else if (id == 1) {
            packageName = ICBC_PACKAGE;
            uri = ICBC_URI;
            toast = "请先安装工行融e联APP";
        } else if (id == 2) {
            packageName = WECHAT_PACKAGE;
            uri = WECHAT_SCAN_URI;
            toast = "请先安装微信APP";
        }
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                ToastUtil.show(context, toast);
                openQqDetail(context, id);
            } else {
                // For id 0 the installed check still uses the package name, but the started intent
                // is a view intent for the URI rather than the package's launch intent.
                context.startActivity(isAliPay ? new Intent(Intent.ACTION_VIEW, Uri.parse(uri)) : intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
