/*
 * Dialog cancel-button handler that cancels the dialog and does nothing else, so no password
 * change is submitted.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.DialogInterface;

class ModifyPwdCancelListener implements DialogInterface.OnClickListener {

    final ModifyPwdActivity activity;

    ModifyPwdCancelListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
