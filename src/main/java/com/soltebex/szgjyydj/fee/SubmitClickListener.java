/*
 * Success-button handler for the result dialog. It re-checks the amount still in the field and, if
 * it is valid, unlocks input, sends the formatted amount through submitCharge and closes the
 * dialog. If the amount is invalid, the dialog stays open.
 */
package com.soltebex.szgjyydj.fee;

import android.view.View;

import com.soltebex.szgjyydj.util.InputValidator;
import com.soltebex.szgjyydj.fee.util.FeeFormat;

class SubmitClickListener implements View.OnClickListener {
    final FeePayActivity activity;

    SubmitClickListener(FeePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String moneyStr = activity.edtMoney.getText().toString().trim();
        if (InputValidator.validateAmount(activity, moneyStr)) {
            // 上传缴费交易结果
            activity.enableInput();
            activity.submitCharge(FeeFormat.formatMoney(moneyStr));
            activity.dialog.dismiss();
        }
    }
}
