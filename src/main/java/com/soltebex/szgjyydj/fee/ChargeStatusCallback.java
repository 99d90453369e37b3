/*
 * Handles the reply to FeePayActivity's charge-status request. A non-negative amount in "data"
 * marks this quarter as paid: the screen shows the formatted amount, changes the button text and
 * disables input. A failure shows the server's message.
 */
package com.soltebex.szgjyydj.fee;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.fee.util.FeeFormat;

class ChargeStatusCallback implements ApiClient.ResponseListener {
    final FeePayActivity activity;

    ChargeStatusCallback(FeePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        String moneyStr = response.getString("data");
        // parseDouble throws on text that is not a number, and a negative amount leaves the screen
        // untouched.
        double money = Double.parseDouble(moneyStr);
        if (money >= 0) {
            activity.edtMoney.setText(FeeFormat.formatMoney(moneyStr));
            activity.btnConfirm.setText("本季度党费已缴纳");
            activity.disableInput();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
