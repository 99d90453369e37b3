/*
 * On confirmation, promotes the uid held in AddSecretaryActivity.selectedUid at the moment the
 * button is pressed, reaching the activity through the click listener that opened the dialog.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.content.DialogInterface;

class AssignSecretaryConfirmListener implements DialogInterface.OnClickListener {
    final AssignSecretaryClickListener assigner;

    AssignSecretaryConfirmListener(AssignSecretaryClickListener assigner) {
        this.assigner = assigner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        assigner.activity.assignSecretary(assigner.activity.selectedUid);
    }
}
