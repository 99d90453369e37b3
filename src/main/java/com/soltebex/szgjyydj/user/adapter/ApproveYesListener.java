package com.soltebex.szgjyydj.user.adapter;

import android.content.DialogInterface;

import com.soltebex.szgjyydj.user.model.ApplicationData;

class ApproveYesListener implements DialogInterface.OnClickListener {
    final RejectClickListener outer;

    ApproveYesListener(RejectClickListener rejectClickListener) {
        this.outer = rejectClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.outer.adapter.submitApproval(((ApplicationData) this.outer.adapter.items.get(this.outer.position)).getState_info(), ((ApplicationData) this.outer.adapter.items.get(this.outer.position)).getId(), "1");
    }
}
