/*
 * Shows one past exam's details as a web page. The history list passes an id and a date in the
 * intent. The date becomes the title and the id is appended to the page query. JavaScript is
 * enabled, followed links load inside the same WebView, and a progress bar tracks loading.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;

public class ExamHistoryDetails extends BaseActivity {

    private ProgressBar progressBar;
    private WebView webView;
    @Override
    public int getPageId() {
        return R.layout.activity_examination_history;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initContentView() {
        String date = getIntent().getStringExtra("date");
        titleView.setText(date);
        progressBar = (ProgressBar) findViewById(R.id.web_process);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LinkWebViewClient());
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new ProgressChromeClient());
        loadDetailPage();
    }

    private void loadDetailPage(){
        String id = getIntent().getStringExtra("id");
        String url = "http://wechat.exam-service.example/hospital/1052/survey/pages/survey/history.jsp?" +
                "hospital=1117&app_type=hospital&dept_id=1117&id="+id;
        webView.loadUrl(url);
    }

    /**
     * Loading the URL in this view and returning true keeps followed links inside the app instead
     * of handing them to a browser.
     */
    private class LinkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // The bar is hidden at 100 and shown again if a later load starts. For example,
            // progress 100 and then 10 makes it visible again, showing 10.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }
            super.onProgressChanged(view, progress);
        }
    }
}
