/*
 * Click handler for the ICBC option in BillConfirmDialog. It writes pay type "1" into the dialog,
 * where the confirm click later reads it.
 */
package com.soltebex.szgjyydj.fee.popup;

import android.view.View;
import android.widget.CheckBox;

/**
 * Selects pay type "1" and checks only the icbc box, unchecking the other three.
 */
class IcbcClickListener implements View.OnClickListener {
    final BillConfirmDialog dialog;
    final CheckBox ck_icbc;
    final CheckBox ck_alipay;
    final CheckBox ck_wx;
    final CheckBox ck_cash;

    IcbcClickListener(BillConfirmDialog dialog, CheckBox ck_icbc, CheckBox ck_alipay, CheckBox ck_wx, CheckBox ck_cash) {
        this.dialog = dialog;
        this.ck_icbc = ck_icbc;
        this.ck_alipay = ck_alipay;
        this.ck_wx = ck_wx;
        this.ck_cash = ck_cash;
    }

    @Override
    public void onClick(View v) {
        dialog.payType = "1";
        // The four boxes are separate CheckBoxes, so setting one and clearing the other three by
        // hand is what keeps the choice to a single box.
        ck_icbc.setChecked(true);
        ck_alipay.setChecked(false);
        ck_wx.setChecked(false);
        ck_cash.setChecked(false);
    }
}
