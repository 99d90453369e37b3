/*
 * Drives the edit/done button on PersonalInfoActivity. When not editing, a tap switches into edit
 * mode; when editing, it hides the keyboard and saves the phone number.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.View;

class PersonalEditClickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalEditClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.editing) { // Edit button clicked
            activity.toggleEdit();
        } else { // Done button clicked
            // The keyboard is closed before saving, so it does not stay over the page while the
            // save runs.
            activity.inputMethodManager.hideSoftInputFromWindow(activity.rightTextView
                    .getWindowToken(), 0); // Hide keyboard
            activity.savePhone();
        }
    }
}
