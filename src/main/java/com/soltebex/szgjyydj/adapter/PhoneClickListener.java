/*
 * Shows a confirm dialog with the number at the stored position. The positive button hands off to
 * PhoneDialConfirmListener, which dials through the adapter; the negative button has no listener
 * and only dismisses.
 */
package com.soltebex.szgjyydj.adapter;

import android.app.AlertDialog;
import android.view.View;

/**
 * 电话点击回调
 */
class PhoneClickListener implements View.OnClickListener {
    final PartyMemberPhoneAdapter adapter;
    final int position;

    PhoneClickListener(PartyMemberPhoneAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.getContext()).setTitle("拨号提示").setMessage
                ("拨打电话:" + adapter.items.get(position).getPhone()).setPositiveButton("拨打", new
                PhoneDialConfirmListener(this)).setNegativeButton("取消", null).show();
    }
}
