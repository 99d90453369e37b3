/*
 * Opens ExaminationStart from the hub's exam entry. That screen sends a begin request to the
 * server as soon as it sets up.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.content.Intent;
import android.view.View;

class TestStudyToExamClickListener implements View.OnClickListener {
    final TestStudyActivity activity;

    TestStudyToExamClickListener(TestStudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ExaminationStart.class);
        activity.startActivity(intent);
    }
}
