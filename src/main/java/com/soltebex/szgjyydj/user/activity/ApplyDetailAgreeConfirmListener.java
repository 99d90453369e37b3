package com.soltebex.szgjyydj.user.activity;

import android.content.DialogInterface;

/**
 * Confirm handler that calls submitAudit with 1. ApplyDetailDisagreeConfirmListener is its counterpart
 * and sends 0.
 */
class ApplyDetailAgreeConfirmListener implements DialogInterface.OnClickListener {

    final ApplyDetailActivity activity;

    ApplyDetailAgreeConfirmListener(ApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitAudit(1);
    }
}
