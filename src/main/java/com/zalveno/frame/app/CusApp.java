/*
 * Application subclass that keeps a list of activities, starts the xUtils library and a global
 * context holder at launch, and clears caches when the system reports low memory.
 */
package com.zalveno.frame.app;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import lib.frame.core.util.CacheUtil;
import lib.frame.core.util.ContextHolder;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

import org.xutils.x;

/**
 * 支持多个Dex 类加载
 */
public class CusApp extends MultiDexApplication {
    /**
     * Nothing in this class adds to this list; callers reach it through getActivities and must add
     * and remove entries themselves.
     */
    private List<Activity> activities =new LinkedList<>();
    /**
     * 关闭应用
     */
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);//通过这个类初始化 xutils
        //全局上下文，像这种全局上下文，一般会将唯一的Application作为context传过去，在整个应用全局中就用一个Application的context
        ContextHolder.init(this.getApplicationContext());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        CacheUtil.clear();
        ImageLoader.getInstance().clearMemoryCache();
    }

    public List<Activity> getActivities() {
        return activities;
    }
}
