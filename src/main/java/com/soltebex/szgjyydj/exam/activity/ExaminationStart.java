/*
 * Runs an exam in a WebView. initContentView sets up the view and the script bridge. startExam
 * then sends a begin request, and its callback loads the exam page with the returned id. The page
 * script calls the messageApp bridge, which posts to submitHandler, and that handler sets finished
 * when the view is on the exam host. Until finished is set, the back key and the title's left
 * button both open a confirmation dialog. After it is set, they close the activity directly.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.net.request.ApiRequest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.update.UserSession;

public class ExaminationStart extends BaseActivity {
    WebView webView;
    private ProgressBar progressBar;

    /**
     * This handler is created along with the activity on the UI thread, so handleMessage runs
     * there even though bridge calls come from another thread.
     */
    private Handler submitHandler = new ExamStartHandler(this);
    @Override
    public int getPageId() {
        return R.layout.activity_examination_start;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initContentView() {
        titleView.setText("开始考试");
        leftButton.setOnClickListener(new StartButtonClickListener(this));
        progressBar = (ProgressBar) findViewById(R.id.web_process);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ExamWebViewClient());
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new ExamProgressChromeClient());
        // The bridge is registered before startExam, so the exam page loaded later can reach it
        // under the name messageApp.
        webView.addJavascriptInterface(new JsMessageBridge(), "messageApp");
        startExam();
    }

    /**
     * startExam fills this and userName, and ExamStartCallback reads both to build the exam URL.
     */
    String workId;
    String userName;
    /**
     * Only ExamStartHandler sets this flag. It decides whether leaving asks for confirmation
     * first.
     */
    boolean finished=false;

    // Called by the exam page's script; the handler then marks the exam as finished.
    private class JsMessageBridge {
        @JavascriptInterface
        public void onClick(String message) {
            // Bridge methods run on a WebView background thread. Sending a message through
            // submitHandler moves the work onto the UI thread.
            Message msg = Message.obtain();
            msg.obj = message;
            submitHandler.sendMessage(msg);
        }
    }

    private void startExam() {
        workId = UserSession.getCardNumber(this);
        userName = UserSession.getUserName(this);
        Log.e("***", workId + ":" + userName);
        ApiRequest request = new TokenRefreshRequest("http://api.exam-service.example:18088/v2/exam/begin.jsp");
        request.putParam("hospital", "1117");
        request.putParam("app_type", "hospital");
        request.putParam("dept_id", "1052");
        new TokenHandler().send(this, request, new ExamStartCallback(this));
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted only while the exam is unfinished. Returning true consumes
        // the key, so the activity stays open behind the dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !finished) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ExamWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    public class ExamProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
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

    public void confirmExit() {
        // Once the exam is finished, the activity closes with no dialog. Otherwise the confirm
        // button finishes it and the cancel button only dismisses the dialog.
        if (finished) finish();
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示").setMessage("您还没有提交考试，确认退出吗？")
                    .setPositiveButton("确认", new ConfirmExitClickListener(this)).setNegativeButton("取消", new CancelExitClickListener(this));
            builder.create().show();
        }
    }
}
