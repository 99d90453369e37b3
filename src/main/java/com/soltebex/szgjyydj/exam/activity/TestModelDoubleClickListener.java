/*
 * Starts the practice page with type 2, which ExaminationTest appends to its page query.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.content.Intent;
import android.view.View;

class TestModelDoubleClickListener implements View.OnClickListener {
    final TestModelActivity activity;

    TestModelDoubleClickListener(TestModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ExaminationTest.class);
        // The type is sent as the string 2, and ExaminationTest reads it back with getStringExtra.
        intent.putExtra("type", "2");
        activity.startActivity(intent);
    }
}
