/*
 * Failed-button handler for the result dialog: it closes the dialog and unlocks amount entry so
 * the user can retry.
 */
package com.soltebex.szgjyydj.fee;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final FeePayActivity activity;

    CancelClickListener(FeePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.enableInput();
    }
}
