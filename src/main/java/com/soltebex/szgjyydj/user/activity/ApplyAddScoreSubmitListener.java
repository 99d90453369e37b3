/*
 * On submit, validates the input, disables the submit control against repeat taps, then uploads
 * the photos; the upload callback continues with the score request.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.View;

class ApplyAddScoreSubmitListener implements View.OnClickListener {

    final ApplyAddScoreActivity activity;

    ApplyAddScoreSubmitListener(ApplyAddScoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.rightTextView.setEnabled(false);
            activity.uploadImages(activity.photoPaths, new ApplyAddScoreUploadCallback(this));
        }
    }
}
