/*
 * Shows the splash layout and posts a SplashRunnable on a handler after a fixed delay.
 * navigateNext starts MainActivity and finishes the splash, so Back does not return to it.
 */
package com.soltebex.szgjyydj.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.soltebex.szgjyydj.R;

/**
 * Launcher: shows the splash for a moment, then the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * In milliseconds, as postDelayed expects, so this is two seconds.
     */
    private static final long SPLASH_DELAY = 2000;

    /**
     * Created while the activity is being built on the main thread, so the posted runnable runs on
     * that thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(new SplashRunnable(this), SPLASH_DELAY);
    }

    void navigateNext() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
