/*
 * Runs the message confirmation on the details activity when the dialog button this is attached to
 * is pressed; the dialog and button index are ignored.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final MessageDetailsActivity activity;

    ConfirmDialogClickListener(MessageDetailsActivity messageDetailsActivity) {
        this.activity = messageDetailsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.confirmMessage();
    }
}
