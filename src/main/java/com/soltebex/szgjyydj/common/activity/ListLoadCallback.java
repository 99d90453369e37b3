/*
 * Receives a BaseListActivity's list reply. On success the subclass's parseResponse result
 * replaces the adapter data; on failure the data is cleared and the server's error message is
 * shown as a toast. Both paths set emptyView so an empty list shows it.
 */
package com.soltebex.szgjyydj.common.activity;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

import java.util.List;

class ListLoadCallback implements ApiClient.ResponseListener {
    final BaseListActivity activity;

    ListLoadCallback(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        List data = activity.parseResponse(response);
        activity.adapter.setNewData(data);
        activity.adapter.setEmptyView(activity.emptyView);
    }

    @Override
    public void onFailure(ApiResponse response) {
        activity.adapter.setNewData(null);
        activity.adapter.setEmptyView(activity.emptyView);
        ToastUtil.show(activity, response.getErrMsg());
    }
}
