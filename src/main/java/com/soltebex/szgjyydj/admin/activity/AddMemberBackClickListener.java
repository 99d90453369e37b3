/*
 * Routes the title bar's left button to AddMemberActivity.onBackPressed, so that button shares the
 * check for unsaved input.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.view.View;

class AddMemberBackClickListener implements View.OnClickListener {
    final AddMemberActivity activity;

    AddMemberBackClickListener(AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
