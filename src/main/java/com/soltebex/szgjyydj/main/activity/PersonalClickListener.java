/*
 * Opens the personal page from the main screen's right button only when both the stored user and
 * party entries exist (written at login, removed at logout); otherwise it opens the login screen.
 */
package com.soltebex.szgjyydj.main.activity;

import android.content.Intent;
import android.view.View;

import app.util.PrefUtils;

import com.soltebex.szgjyydj.user.activity.PersonalActivity;

class PersonalClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    PersonalClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (PrefUtils.contains(mainActivity, LoginActivity.class.getName())
                && PrefUtils.contains(mainActivity, "party")) {
            mainActivity.startActivity(new Intent(mainActivity, PersonalActivity.class));
        } else {
            mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
        }
    }
}
