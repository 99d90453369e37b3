/*
 * Starts the APK download for the offered version when the update dialog's confirm button is
 * pressed. It uses the checker's context and the version and URL from the server's AppInfo.
 */
package com.soltebex.szgjyydj.update;

import android.content.DialogInterface;

import com.soltebex.szgjyydj.main.model.AppInfo;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;
    final AppInfo appInfo;

    UpdateConfirmListener(UpdateChecker checker, AppInfo appInfo) {
        this.checker = checker;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.downloadApk(checker.context, appInfo.getVersion(), appInfo.getUrl());
    }
}
