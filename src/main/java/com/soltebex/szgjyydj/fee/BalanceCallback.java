package com.soltebex.szgjyydj.fee;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.fee.util.FeeFormat;

class BalanceCallback implements ApiClient.ResponseListener {
    final FeePayActivity activity;

    BalanceCallback(FeePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        String balanceStr = (String) response.getString("data");
        double balance = Double.parseDouble(balanceStr);
        if (balance >= 0) {
            activity.edtMoney.setText(FeeFormat.formatMoney(balanceStr));
            activity.btnConfirm.setText("本季度党费已缴纳");
            activity.disableInput();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
