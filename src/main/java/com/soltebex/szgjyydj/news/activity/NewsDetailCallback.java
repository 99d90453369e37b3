/*
 * Response listener for the article request sent by NewsDetailActivity.requestNewsDetail: on
 * success it logs the raw body and passes it to the activity's loadNews for rendering; on failure
 * it shows the error message through ToastUtil.
 */
package com.soltebex.szgjyydj.news.activity;

import android.util.Log;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class NewsDetailCallback implements ResponseListener {

    final NewsDetailActivity activity;

    NewsDetailCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        Log.e("news", response.getRaw());
        activity.loadNews(response.getRaw());
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
