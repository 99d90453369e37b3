/*
 * Fills ApplyDetailActivity from a detail response: it parses the "detail" object, sets the state
 * view from its flag, fills the proposer, time, policy and reason text, and shows the images. On
 * failure it toasts the server's error message.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.Toast;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import com.soltebex.szgjyydj.user.adapter.PhotoAdapter;
import com.soltebex.szgjyydj.user.model.ApplyDetail;

class ApplyDetailLoadCallback implements ApiClient.ResponseListener {

    final ApplyDetailActivity activity;

    ApplyDetailLoadCallback(ApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Stored on the activity because ApplyDetailImageClickListener later reads its image list
        // from here.
        activity.applyDetail = response.getObject("detail", ApplyDetail.class);
        activity.updateStateView(activity.applyDetail.getFlag());
        activity.tvProposer.setText(activity.applyDetail.getName());
        activity.tvTime.setText(activity.applyDetail.getTime());
        activity.tvPolicy.setText(activity.applyDetail.getTitle());
        activity.tvReason.setText(activity.applyDetail.getContent());
        // Passing false hides every delete icon, so these images can only be viewed.
        PhotoAdapter adapter = new PhotoAdapter(activity.applyDetail.getImg(), false);
        activity.rvPhoto.setAdapter(adapter);
    }

    @Override
    public void onFailure(ApiResponse response) {
        Toast.makeText(activity, response.getErrMsg(), Toast.LENGTH_SHORT).show();
    }
}
