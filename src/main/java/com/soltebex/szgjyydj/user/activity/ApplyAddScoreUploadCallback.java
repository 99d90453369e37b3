/*
 * Links the photo upload to the score request: when the upload succeeds, its URLs are passed to
 * uploadScore; when it fails, the submit control is re-enabled and a failure toast is shown.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.Toast;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BasePhotoActivity;

import java.util.List;

class ApplyAddScoreUploadCallback implements BasePhotoActivity.MultiUploadCallback {

    final ApplyAddScoreSubmitListener outer;

    ApplyAddScoreUploadCallback(ApplyAddScoreSubmitListener outer) { this.outer = outer; }

    @Override
    public void onSuccess(List<String> urls) {
        outer.activity.uploadScore(urls);
    }

    @Override
    public void onFailure(String result) {
        outer.activity.rightTextView.setEnabled(true);
        Toast.makeText(outer.activity, R.string.toast_apply_add_score_fail, Toast.LENGTH_SHORT).show();
    }
}
