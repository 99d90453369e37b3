/*
 * Handles the score query reply for MyScoreActivity. On success the data array is parsed into a
 * list and set on the activity's list as a new ScoreListAdapter; on failure the server's error
 * message appears as a short toast.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.Toast;

import com.soltebex.szgjyydj.user.adapter.ScoreListAdapter;

import java.util.List;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;

class MyScoreCallback implements ApiClient.ResponseListener {
    final MyScoreActivity activity;

    MyScoreCallback(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        List scoreList = response.getList("data", new ScoreListToken(this));
        // A fresh adapter replaces any earlier one each time a reply arrives.
        ScoreListAdapter adapter = new ScoreListAdapter(activity, scoreList);
        activity.slvPoint.setAdapter(adapter);
    }

    @Override
    public void onFailure(ApiResponse response) {
        Toast.makeText(activity, response.getErrMsg(), Toast.LENGTH_SHORT).show();
    }
}
