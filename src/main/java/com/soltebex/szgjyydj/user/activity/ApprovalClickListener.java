/*
 * Click listener that holds an ApprovalActivity reference; its onClick performs no action.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.View;

class ApprovalClickListener implements View.OnClickListener {

    final ApprovalActivity activity;

    ApprovalClickListener(ApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
