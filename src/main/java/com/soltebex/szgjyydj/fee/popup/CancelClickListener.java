/*
 * Cancel button of SaveConfirmDialog: it notifies the listener's onCancel if one is set, then
 * dismisses the popup either way.
 */
package com.soltebex.szgjyydj.fee.popup;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SaveConfirmDialog dialog;

    CancelClickListener(SaveConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
        dialog.dismiss();
    }
}
