/*
 * Positive-button handler that takes the adapter and position from its owning PhoneClickListener
 * and calls dial, so the number is read from the list again at confirm time.
 */
package com.soltebex.szgjyydj.adapter;

import android.content.DialogInterface;

/**
 * 确认拨打回调
 */
class PhoneDialConfirmListener implements DialogInterface.OnClickListener {
    final PhoneClickListener owner;

    PhoneDialConfirmListener(PhoneClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.adapter.dial(owner.position);
    }
}
