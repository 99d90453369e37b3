/*
 * Requests the missing part of the given permissions and finishes with a result for the caller.
 * The permission array travels in the "permissions" extra, and start and startForResult do the
 * same thing. onCreate finishes at once when nothing is missing; otherwise
 * onRequestPermissionsResult sets the result.
 */
package com.soltebex.szgjyydj.user.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * 透明页面：申请缺少的权限，全部授予时结果为 RESULT_OK，否则为 RESULT_CANCELED
 */
public class PermissionsActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "permissions";

    public static void startForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int requestCode, String... permissions) {
        startForResult(activity, requestCode, permissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra becomes an empty array, which ends with RESULT_OK.
        String[] missing = new PermissionHelper(this).getMissingPermissions(
                permissions == null ? new String[0] : permissions);
        if (missing.length == 0) {
            setResult(RESULT_OK);
            finish();
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, missing, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty grantResults, as happens when the request is interrupted, counts as canceled, and
        // {GRANTED, DENIED} also gives RESULT_CANCELED.
        int result = grantResults.length > 0 ? RESULT_OK : RESULT_CANCELED;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                result = RESULT_CANCELED;
            }
        }
        setResult(result);
        finish();
    }
}
