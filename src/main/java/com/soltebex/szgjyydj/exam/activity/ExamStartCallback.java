/*
 * Receives the reply to ExaminationStart's begin request. On success it reads the exam id and
 * loads the exam page in the activity's WebView, with the id, worker number and name appended to
 * the query. On failure it shows the server's error message as a toast.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.util.Log;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class ExamStartCallback implements ApiClient.ResponseListener{
    final ExaminationStart activity;

    ExamStartCallback(ExaminationStart activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        String examId = apiResponse.getString("id");
        Log.e("id***", examId);
        String url = "http://wechat.exam-service.example/hospital/1052/survey/pages/exam/exam.jsp?" +
                "hospital=1117&app_type=hospital&dept_id=1117&id="+examId+"&work_id="+activity.workId+"&name="+activity.userName;
        activity.webView.loadUrl(url);
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        ToastUtil.show(activity, apiResponse.getErrMsg());
    }
}
