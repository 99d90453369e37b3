/*
 * Handles the history query reply. It parses the list field into items, appends them to the
 * activity's shared list, refreshes the adapter and hides the no-data label. On failure it shows
 * the server's error message.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.util.Log;
import android.view.View;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;
import com.soltebex.szgjyydj.exam.model.ExamHistoryItem;

import java.util.List;

class HistoryQueryCallback implements ApiClient.ResponseListener{
    final ExamHistoryActivity activity;

    HistoryQueryCallback(ExamHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        Log.e("histroy", apiResponse.getRaw());
        List<ExamHistoryItem> list = apiResponse.getList("list", new HistoryListTypeToken(this));
        // Appending rather than replacing depends on loadHistory clearing the list before the
        // request is sent.
        activity.historyItems.addAll(list);
        activity.adapter.notifyDataSetChanged();
        // An empty reply leaves the no-data label visible.
        if (activity.historyItems.size() > 0){
            activity.noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        ToastUtil.show(activity, apiResponse.getErrMsg());
    }
}
