package com.soltebex.szgjyydj.user.adapter;

import android.content.DialogInterface;

import com.soltebex.szgjyydj.user.model.ApplicationData;

/**
 * Confirm handler that submits the approval for the item at holder.position, sending its
 * state_info, its id and "2".
 */
class ApplicationDialogListener implements DialogInterface.OnClickListener {

    final ApproveConfirmClickListener holder;

    ApplicationDialogListener(ApproveConfirmClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The item is looked up by position when the button is clicked, not when the dialog was
        // built.
        holder.adapter.submitApproval(((ApplicationData) holder.adapter.items.get(holder.position)).
                getState_info(), ((ApplicationData) holder.adapter.items.get(holder.position)).getId(), "2");
    }
}
