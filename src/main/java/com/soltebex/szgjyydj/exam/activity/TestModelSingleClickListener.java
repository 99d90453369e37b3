/*
 * Starts the practice page with type 1, which ExaminationTest appends to its page query.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.content.Intent;
import android.view.View;

class TestModelSingleClickListener implements View.OnClickListener {
    final TestModelActivity activity;

    TestModelSingleClickListener(TestModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ExaminationTest.class);
        // The type is sent as the string 1, and ExaminationTest reads it back with getStringExtra.
        intent.putExtra("type", "1");
        activity.startActivity(intent);
    }
}
