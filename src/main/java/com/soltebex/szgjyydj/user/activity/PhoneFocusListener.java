/*
 * Empties PersonalInfoActivity's phone field on the first focus after edit mode begins. It then
 * clears phoneNeedsClear, so later focus changes keep the typed text.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.View;

class PhoneFocusListener implements View.OnFocusChangeListener {
    final PersonalInfoActivity activity;

    PhoneFocusListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.phoneNeedsClear) {
            activity.phoneEdit.setText("");
            activity.phoneNeedsClear = false;
        }
    }
}
