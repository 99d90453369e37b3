/*
 * Handles the cancel button of the exit dialog by doing nothing, so the exam page stays open.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.content.DialogInterface;

class CancelExitClickListener implements DialogInterface.OnClickListener {
    final ExaminationStart activity;

    CancelExitClickListener(ExaminationStart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
