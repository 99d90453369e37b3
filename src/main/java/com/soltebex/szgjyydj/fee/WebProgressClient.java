/*
 * Mirrors page load progress into FeeWebViewActivity's progress bar. At 100 the bar is hidden;
 * below that it is shown again if hidden and set to the new value. Nothing is updated while the
 * activity holds no bar, and the base class is always called.
 */
package com.soltebex.szgjyydj.fee;

import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class WebProgressClient extends WebChromeClient {
    final FeeWebViewActivity activity;

    WebProgressClient(FeeWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                }
                activity.progressBar.setProgress(newProgress);
            }
        }
        super.onProgressChanged(webView, newProgress);
    }
}
