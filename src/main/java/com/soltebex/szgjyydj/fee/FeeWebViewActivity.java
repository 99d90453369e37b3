/*
 * Web screen that loads a fixed payment page in an X5WebView with JavaScript enabled and shows a
 * horizontal progress bar that WebProgressClient updates. The lifecycle overrides pause and resume
 * the web view and its timers along with the activity, and onDestroy blanks, stops and destroys
 * it.
 */
package com.soltebex.szgjyydj.fee;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.update.UserSession;
import com.x5webview.X5WebView;

public class FeeWebViewActivity extends BaseActivity {
    /**
     * Protected, so WebProgressClient in the same package can reach the progress bar.
     */
    protected X5WebView webView;
    protected ProgressBar progressBar; // 网页加载进度条
    protected TextView webTitleView;

    @Override
    public int getPageId() {
        return R.layout.activity_webview_fee;
    }

    @Override
    public void initContentView() {
        webTitleView = (TextView) findViewById(R.id.tv_title);
        webTitleView.setText("党费缴纳");
        webView = (X5WebView) findViewById(R.id.x5WebView);

        // 设置 WebProgressView
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 18 pixels high, added as a child of the web view.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 18));
        webView.addView(progressBar);

        // JavaScript 需要手动打开
        webView.getSettings().setJavaScriptEnabled(true);

        String url = "http://payment.cloud.ccb.com/index_u.jhtml?param=PAYMENT_PARAM_PLACEHOLDER";

        webView.loadUrl(url);
        TextUtils.isEmpty(UserSession.getCardNumber(this));
        webView.setWebChromeClient(new WebProgressClient(this));  // 设置进度条
    }

    /**
     * Loading about:blank before stopping and destroying empties the page first. The clients are
     * unset and the field is nulled so that nothing keeps using the destroyed view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.loadUrl("about:blank");
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
    }

    /**
     * onResume reverses both calls.
     */
    @Override
    public void onPause() {
        super.onPause();

        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();

        webView.onResume();
        webView.resumeTimers();
    }

}
