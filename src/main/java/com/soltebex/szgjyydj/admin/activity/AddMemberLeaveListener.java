/*
 * Positive button of the leave prompt; it calls leave() so the activity closes without showing the
 * prompt again.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.content.DialogInterface;

class AddMemberLeaveListener implements DialogInterface.OnClickListener {
    final AddMemberActivity activity;

    AddMemberLeaveListener(AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.leave();
    }
}
