/*
 * Posted by BaseActivity.initStatusBarPadding to set the title bar's top padding to the status bar
 * height. The other sides are set to zero, replacing any padding from the layout.
 */
package com.soltebex.szgjyydj.common.activity;

import android.view.ViewGroup;

class TopPaddingRunnable implements Runnable {
    final BaseActivity activity;
    final ViewGroup titleBar;
    final int topPadding;

    TopPaddingRunnable(BaseActivity activity, ViewGroup titleBar, int topPadding) {
        this.activity = activity;
        this.titleBar = titleBar;
        this.topPadding = topPadding;
    }

    @Override
    public void run() {
        titleBar.setPadding(0, topPadding, 0, 0);
    }
}
