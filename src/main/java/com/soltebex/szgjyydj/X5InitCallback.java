/*
 * Receives QbSdk pre-init callbacks. Core-init completion does nothing, and view-init completion
 * logs at error level whether the X5 core is in use.
 */
package com.soltebex.szgjyydj;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

class X5InitCallback implements QbSdk.PreInitCallback {
    final MyApp app;

    X5InitCallback(MyApp app) {
        this.app = app;
    }

    @Override
    public void onCoreInitFinished() {

    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        Log.e("app", " onViewInitFinished is " + isX5Core);

    }
}
