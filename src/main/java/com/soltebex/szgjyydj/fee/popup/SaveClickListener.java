/*
 * Save button of SaveConfirmDialog; it passes the dialog to onSave and leaves closing the popup to
 * the listener.
 */
package com.soltebex.szgjyydj.fee.popup;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final SaveConfirmDialog dialog;

    SaveClickListener(SaveConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onSave(dialog);
        }
    }
}
