/*
 * Receives the result of the score submission: success shows a toast and closes the screen, while
 * failure re-enables the submit control that was disabled when submission began and shows a
 * failure toast, so the user can retry.
 */
package com.soltebex.szgjyydj.user.activity;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;

import com.soltebex.szgjyydj.R;

import app.util.ToastUtil;

class ApplyAddScoreSubmitCallback implements ResponseListener {

    final ApplyAddScoreActivity activity;

    ApplyAddScoreSubmitCallback(ApplyAddScoreActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        ToastUtil.show(activity, R.string.toast_apply_add_score_success);
        activity.finish();
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        activity.rightTextView.setEnabled(true);
        ToastUtil.show(activity, R.string.toast_apply_add_score_fail);
    }
}
