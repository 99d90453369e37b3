/*
 * Logs out through the activity when the logout dialog's confirm button is pressed; the dialog and
 * button index are not used.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.DialogInterface;

class SettingLogoutConfirmListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    SettingLogoutConfirmListener(SettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logout();
    }
}
