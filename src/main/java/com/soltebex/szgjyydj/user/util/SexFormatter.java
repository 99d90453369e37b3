package com.soltebex.szgjyydj.user.util;

import android.text.TextUtils;

/**
 * Gender code to the text shown on the profile screens: "0" is female, any other code male.
 */
public class SexFormatter {

    public static String format(String gender) {
        if (TextUtils.isEmpty(gender)) {
            return "";
        }
        return "0".equals(gender) ? "女" : "男";
    }
}
