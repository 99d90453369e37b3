/*
 * Closes the add-score screen when the exit dialog's confirm button is pressed; the dialog and
 * button index are not used.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.DialogInterface;

class ApplyAddScoreExitConfirmListener implements DialogInterface.OnClickListener {

    final ApplyAddScoreActivity activity;

    ApplyAddScoreExitConfirmListener(ApplyAddScoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) { activity.finish(); }
}
