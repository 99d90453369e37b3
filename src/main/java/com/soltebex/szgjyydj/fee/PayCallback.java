/*
 * Response handler for the charge submission. Any data value other than "-1" counts as success: it
 * shows the amount, relabels and locks the confirm button, and toasts the amount. "-1" does
 * nothing, and a failed request unlocks input and toasts the error.
 */
package com.soltebex.szgjyydj.fee;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class PayCallback implements ApiClient.ResponseListener {
    final FeePayActivity activity;
    final String amount;

    PayCallback(FeePayActivity feePayActivity, String amount) {
        this.activity = feePayActivity;
        this.amount = amount;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        String resultStr = response.getString("data");
        if (!"-1".equals(resultStr)) {
            // 支付成功
            activity.edtMoney.setText(amount);
            activity.btnConfirm.setText("本季度党费已缴纳");
            activity.disableInput();

            ToastUtil.show(activity, "党费缴费成功,金额: ￥" + amount);
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        activity.enableInput();
        ToastUtil.show(activity, response.getErrMsg());
    }
}
