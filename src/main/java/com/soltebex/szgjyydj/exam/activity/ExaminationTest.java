/*
 * Shows the practice page in a WebView. The type extra comes from the question-type screen, as 1
 * or 2, and is appended to the page query. Links stay inside the same view, and a progress bar
 * follows loading.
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

public class ExaminationTest extends BaseActivity {
    private WebView webView;

    private String examType;

    private ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initContentView() {
        // This is read before loadExamPage runs. With no extra it is null, and string
        // concatenation puts the text null into the query.
        examType = getIntent().getStringExtra("type");
        titleView.setText("综合练习");
        progressBar = (ProgressBar) findViewById(R.id.web_process);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new TestWebViewClient());
        webView.setWebChromeClient(new TestProgressChromeClient());
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        loadExamPage();
    }

    private void loadExamPage(){
        String url = "http://wechat.exam-service.example/hospital/1052/survey/pages/exam/train.jsp?" +
                "hospital=1117&app_type=hospital&dept_id=1117&type="+examType;
        webView.loadUrl(url);
    }

    /**
     * Loading in the same view and returning true keeps followed links inside the app.
     */
    private class TestWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public class TestProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // The bar is hidden when loading completes and shown again for any later load. For
            // example, 100 and then 30 shows it again at 30.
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

    @Override
    public int getPageId() {
        return R.layout.activity_examination_test;
    }
}
