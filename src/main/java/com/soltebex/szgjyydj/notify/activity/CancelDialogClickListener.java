/*
 * Cancels the dialog whose button was pressed, so it closes without any call into the message
 * details activity.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final MessageDetailsActivity activity;

    CancelDialogClickListener(MessageDetailsActivity messageDetailsActivity) {
        this.activity = messageDetailsActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
