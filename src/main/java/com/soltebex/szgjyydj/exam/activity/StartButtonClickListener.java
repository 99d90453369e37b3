/*
 * Sends the title bar's left button to confirmExit, so it exits directly only after the exam is
 * finished.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.view.View;

class StartButtonClickListener implements View.OnClickListener {
    final ExaminationStart activity;

    StartButtonClickListener(ExaminationStart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmExit();
    }
}
