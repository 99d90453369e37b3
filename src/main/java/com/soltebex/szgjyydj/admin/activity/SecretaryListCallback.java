/*
 * Receives the secretary list for AdminSecretaryActivity, sorts it by score and appends it to the
 * shown list; a failure only shows the server's message.
 */
package com.soltebex.szgjyydj.admin.activity;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;
import com.soltebex.szgjyydj.admin.model.Secretary;

import java.util.List;

class SecretaryListCallback implements ApiClient.ResponseListener {
    final AdminSecretaryActivity activity;

    SecretaryListCallback(AdminSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        List<Secretary> members = response.getList("members", new SecretaryListTypeToken(this));
        // Sorting happens before adding, so the adapter's list is already in score order when the
        // adapter is notified.
        activity.sortByScore(members);
        // This only appends; loadSecretaries empties the list before each request.
        activity.secretaries.addAll(members);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
