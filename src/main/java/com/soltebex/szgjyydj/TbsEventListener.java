/*
 * Receives QbSdk download and install events for the X5 core and writes each one to the debug log
 * under the tag "app". Only the progress event logs its value; the state codes are not written.
 */
package com.soltebex.szgjyydj;

import android.util.Log;

import com.tencent.smtt.sdk.TbsListener;

class TbsEventListener implements TbsListener {
    final MyApp app;

    TbsEventListener(MyApp app) {
        this.app = app;
    }

    @Override
    public void onDownloadFinish(int stateCode) {
        Log.d("app", "onDownloadFinish");
    }

    @Override
    public void onDownloadProgress(int currentDownloadProgress) {
        Log.d("app", "onDownloadProgress:" + currentDownloadProgress);
    }

    @Override
    public void onInstallFinish(int stateCode) {
        Log.d("app", "onInstallFinish");
    }
}
