/*
 * Dialog confirm-button handler that calls TransferActivity.submitTransfer(), so the transfer is
 * sent only after the user confirms in the dialog.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.DialogInterface;

class TransferDialogClickListener implements DialogInterface.OnClickListener {

    final TransferActivity activity;

    TransferDialogClickListener(TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitTransfer();
    }
}
