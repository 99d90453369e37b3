/*
 * On touch, closes the head popup if it is showing, then returns false so the event stays
 * unconsumed and is handled normally.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.MotionEvent;
import android.view.View;

class PersonalInfoHeadPopupTouchListener implements View.OnTouchListener {

    final PersonalInfoActivity activity;

    PersonalInfoHeadPopupTouchListener(PersonalInfoActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.headPopup != null && activity.headPopup.isShowing()) {
            activity.headPopup.dismiss();
        }
        return false;
    }
}
