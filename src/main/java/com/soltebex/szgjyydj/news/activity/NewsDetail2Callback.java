/*
 * Response listener bound to a NewsDetailActivity: a successful response's raw body goes to the
 * activity's loadNews for parsing and rendering, and a failure shows the response's error message
 * as a short toast.
 */
package com.soltebex.szgjyydj.news.activity;

import android.widget.Toast;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;

class NewsDetail2Callback implements ResponseListener {

    final NewsDetailActivity activity;

    NewsDetail2Callback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.loadNews(response.getRaw());
    }

    @Override
    public void onFailure(ApiResponse response) {
        Toast.makeText(activity, response.getErrMsg(), Toast.LENGTH_SHORT).show();
    }
}
