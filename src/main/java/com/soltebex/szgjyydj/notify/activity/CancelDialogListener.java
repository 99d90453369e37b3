/*
 * Dialog button handler that only cancels the dialog it was clicked in and does nothing else.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final AddmessageActivity activity;

    CancelDialogListener(AddmessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
