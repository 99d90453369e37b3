/*
 * Marks ExaminationStart's exam as finished when a page-script message arrives while its WebView
 * is on the exam host.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

class ExamStartHandler extends Handler {
    final ExaminationStart activity;

    ExamStartHandler(ExaminationStart activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (isExamPage(activity.webView.getUrl())) {
            activity.finished = true;
        }
        super.handleMessage(msg);
    }

    private static boolean isExamPage(String url) {
        // A null URL, as before any page has loaded, counts as not being on the exam page.
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "wechat.exam-service.example".equalsIgnoreCase(uri.getHost());
    }
}
