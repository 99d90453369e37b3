/*
 * Confirm handler for revoking a secretary: on click it reads the entry at the stored position
 * from the activity's secretaries list and passes its uid, as text, to removeSecretary.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.content.DialogInterface;

class SecretaryRemoveClickListener implements DialogInterface.OnClickListener {
    final SecretaryMenuItemClickListener owner;
    private final int position;

    SecretaryRemoveClickListener(SecretaryMenuItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The int uid is turned into a String by concatenation.
        owner.activity.removeSecretary(owner.activity.secretaries.get(position).getUid() + "");
    }
}
