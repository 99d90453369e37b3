/*
 * Opens ExamHistoryActivity from the hub's history entry. No extras are passed, because that
 * screen queries using the stored session.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.content.Intent;
import android.view.View;

class TestStudyToHistoryClickListener implements View.OnClickListener {
    final TestStudyActivity activity;

    TestStudyToHistoryClickListener(TestStudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ExamHistoryActivity.class));
    }
}
