/*
 * On any click of the view it is attached to, opens SettingActivity from PersonalActivity without
 * asking for a result.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final PersonalActivity activity;

    SettingClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
