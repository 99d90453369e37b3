/*
 * Dismisses the photo popup on any touch while it is showing, then returns false so the touched
 * view still receives and handles the event as usual.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.MotionEvent;
import android.view.View;

class ApplyAddScorePopupTouchListener implements View.OnTouchListener {

    final ApplyAddScoreActivity activity;

    ApplyAddScorePopupTouchListener(ApplyAddScoreActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        return false;
    }
}
