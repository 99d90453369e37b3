/*
 * Routes a tap on the back control to the activity's back handling, so it takes the same path as
 * the system back key.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.View;

class ApplyAddScoreBackListener implements View.OnClickListener {

    final ApplyAddScoreActivity activity;

    ApplyAddScoreBackListener(ApplyAddScoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
