/*
 * Handles the deduction request's response. On success it shows a toast, posts a PositionEvent
 * carrying the deducted policy's current score and closes the screen. On failure it shows the
 * server's error message and leaves the screen open.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.Toast;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.global.event.PositionEvent;
import com.soltebex.szgjyydj.user.model.Policy;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;

class PolicySubScoreCallback implements ResponseListener {

    final PolicyActivity activity;
    final Policy policy;

    PolicySubScoreCallback(PolicyActivity activity, Policy policy) {
        this.activity = activity;
        this.policy = policy;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        ToastUtil.show(activity, R.string.toast_sub_score_success);
        // The event carries only the score value, read from the policy at the moment of success.
        EventBus.getDefault().post(new PositionEvent(policy.getCurrentScore()));
        activity.finish();
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        Toast.makeText(activity, apiResponse.getErrMsg(), Toast.LENGTH_SHORT).show();
    }
}
