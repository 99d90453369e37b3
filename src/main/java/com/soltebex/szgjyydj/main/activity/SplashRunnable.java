/*
 * Runnable that hands control to SplashActivity.navigateNext when it runs.
 */
package com.soltebex.szgjyydj.main.activity;

class SplashRunnable implements Runnable {
    final SplashActivity splashActivity;

    SplashRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        splashActivity.navigateNext();
    }
}
