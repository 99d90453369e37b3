/*
 * Submits a rejection for the item at outer.position, sending its state_info, its id and "1",
 * where ApproveConfirmListener sends "2". The item is looked up when the user confirms.
 */
package com.soltebex.szgjyydj.user.adapter;

import android.content.DialogInterface;

class RejectConfirmListener implements DialogInterface.OnClickListener {
    final RejectClickListener outer;

    RejectConfirmListener(RejectClickListener outer) {
        this.outer = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.outer.adapter.submitApproval(this.outer.adapter.items.get(this.outer.position).getState_info(), this.outer.adapter.items.get(this.outer.position).getId(), "1");
    }
}
