package com.soltebex.szgjyydj.fee.popup;

import android.view.View;

/**
 * Cancel button of BillConfirmDialog; it closes the popup without calling the listener.
 */
class DismissClickListener implements View.OnClickListener {
    final BillConfirmDialog dialog;

    DismissClickListener(BillConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
