/*
 * Dialog confirm-button handler that calls ModifyPwdActivity.submitPassword(), so the password
 * change is sent only after the user confirms.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.DialogInterface;

class ModifyPwdConfirmListener implements DialogInterface.OnClickListener {

    final ModifyPwdActivity activity;

    ModifyPwdConfirmListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitPassword();
    }
}
