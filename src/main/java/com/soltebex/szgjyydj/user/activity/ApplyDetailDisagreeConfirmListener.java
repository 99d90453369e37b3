package com.soltebex.szgjyydj.user.activity;

import android.content.DialogInterface;

/**
 * Confirm handler that calls submitAudit with 0. ApplyDetailAgreeConfirmListener is its counterpart and
 * sends 1.
 */
class ApplyDetailDisagreeConfirmListener implements DialogInterface.OnClickListener {

    final ApplyDetailActivity activity;

    ApplyDetailDisagreeConfirmListener(ApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitAudit(0);
    }
}
