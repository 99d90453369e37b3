/*
 * Opens the question-type choice screen from the hub's first entry, passing no extras to
 * TestModelActivity.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.content.Intent;
import android.view.View;

class TestStudyToModelClickListener implements View.OnClickListener {
    final TestStudyActivity activity;

    TestStudyToModelClickListener(TestStudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TestModelActivity.class));
    }
}
