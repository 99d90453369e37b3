package com.soltebex.szgjyydj.user.activity;

import android.content.DialogInterface;

/**
 * Confirm handler that calls submitAudit with 1. ApplyDetailDisagreeListener is its counterpart
 * and sends 0.
 */
class ApplyDetailAgreeListener implements DialogInterface.OnClickListener {

    final ApplyDetailActivity activity;

    ApplyDetailAgreeListener(ApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitAudit(1);
    }
}
