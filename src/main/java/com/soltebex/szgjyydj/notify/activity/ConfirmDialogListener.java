/*
 * Positive-button handler for a dialog that, when clicked, asks the add-message activity to send
 * the message through sendMessage.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final AddmessageActivity activity;

    ConfirmDialogListener(AddmessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendMessage();
    }
}
