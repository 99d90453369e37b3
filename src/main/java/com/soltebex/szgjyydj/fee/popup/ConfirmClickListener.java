/*
 * Confirm button of BillConfirmDialog: it validates the typed amount and the chosen channel, then
 * hands both to the dialog's listener and dismisses.
 */
package com.soltebex.szgjyydj.fee.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.util.ToastUtil;
import com.soltebex.szgjyydj.util.InputValidator;
import com.soltebex.szgjyydj.fee.util.FeeFormat;

class ConfirmClickListener implements View.OnClickListener {
    final BillConfirmDialog dialog;
    final EditText editText;

    ConfirmClickListener(BillConfirmDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, nothing is validated and the tap just closes the popup.
        if (dialog.listener != null) {
            String money = editText.getText().toString().trim();
            // A rejected amount returns without dismissing, so the popup stays open for
            // correction.
            if (!InputValidator.validateAmount(dialog.context, money)) {
                return;
            }
            // An empty payType means no channel was ever chosen; the popup stays open with a
            // prompt.
            if (TextUtils.isEmpty(dialog.payType)) {
                ToastUtil.show(dialog.context, "请选择支付方式");
                return;
            }

            // The amount is reformatted before it is passed on, so the listener receives
            // FeeFormat's form rather than the raw text.
            dialog.listener.onConfirmClick(FeeFormat.formatMoney(money), dialog.payType);
        }
        dialog.dismiss();
    }
}
