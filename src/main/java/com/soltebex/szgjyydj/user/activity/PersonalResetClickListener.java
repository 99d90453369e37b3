/*
 * Cancels editing on PersonalInfoActivity: it toggles edit mode, hides the keyboard, and puts the
 * stored user's card number and phone back into the fields, so typed changes are dropped.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.View;

class PersonalResetClickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalResetClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleEdit();
        activity.inputMethodManager.hideSoftInputFromWindow(activity.leftTextView.getWindowToken(), 0);
        activity.cardNumView.setText(activity.user.getCard_number());
        activity.phoneEdit.setText(activity.user.getPhone());
    }
}
