/*
 * Filters a list of permissions down to those not yet granted, checking each with ContextCompat
 * against the application context kept by the constructor.
 */
package com.soltebex.szgjyydj.user.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查运行时权限
 */
public class PermissionHelper {

    private final Context context;

    public PermissionHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 返回尚未授予的权限
     */
    public String[] getMissingPermissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        // Keeps the input order: {CAMERA, RECORD_AUDIO} with only CAMERA granted yields
        // {RECORD_AUDIO}, and an empty input yields an empty array.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[missing.size()]);
    }
}
