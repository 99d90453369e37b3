/*
 * Application entry point. In onCreate it stores itself as a static singleton, then starts X5
 * web-core setup through QbSdk with a logging listener and callback, then runs AppInitializer, and
 * finally starts crash reporting.
 */
package com.soltebex.szgjyydj;

import com.zalveno.frame.app.CusApp;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import lib.core.init.AppInitializer;

public class MyApp extends CusApp {

    /**
     * Assigned in onCreate, so getInstance returns null until the application's onCreate has run.
     */
    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    private void initX5Environment(){
        QbSdk.PreInitCallback callback = new X5InitCallback(this);

        QbSdk.setTbsListener(new TbsEventListener(this));

        QbSdk.initX5Environment(getApplicationContext(), callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initX5Environment();
        AppInitializer.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
