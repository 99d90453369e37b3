package com.soltebex.szgjyydj.user.adapter;

import android.content.DialogInterface;

/**
 * Confirm handler that submits the approval for the item at outer.position, sending its
 * state_info, its id and "2".
 */
class ApproveConfirmListener implements DialogInterface.OnClickListener {

    final ApproveClickListener outer;

    ApproveConfirmListener(ApproveClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item is looked up by position when the button is clicked, not when the dialog was
        // built.
        outer.adapter.submitApproval(outer.adapter.items.get(outer.position).
                getState_info(), outer.adapter.items.get(outer.position).getId(), "2");
    }
}
