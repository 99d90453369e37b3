/*
 * Handles the confirm button of the exit dialog by finishing ExaminationStart, which leaves the
 * exam in progress without submitting it.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.content.DialogInterface;

class ConfirmExitClickListener implements DialogInterface.OnClickListener {
    final ExaminationStart activity;

    ConfirmExitClickListener(ExaminationStart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
