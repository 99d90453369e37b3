/*
 * On touch, closes the avatar popup if it is showing, then returns false so the touch is not
 * consumed and still reaches the view.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.MotionEvent;
import android.view.View;

class PersonalInfoAvatarPopupTouchListener implements View.OnTouchListener {

    final PersonalInfoActivity activity;

    PersonalInfoAvatarPopupTouchListener(PersonalInfoActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.avatarPopup != null && activity.avatarPopup.isShowing()) {
            activity.avatarPopup.dismiss();
        }
        return false;
    }
}
