/*
 * Handles the QR code list response. On success it parses the data field as a CodeBean list
 * through CodeListType and passes it to setupQrPages; on failure it only toasts the error, leaving
 * the pager as it was.
 */
package com.soltebex.szgjyydj.fee;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.fee.model.CodeBean;

import java.util.List;

class QrListCallback implements ApiClient.ResponseListener {
    final FeePayActivity activity;

    QrListCallback(FeePayActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        List<CodeBean> codeBeanList = response.getList("data", new CodeListType(this));
        activity.setupQrPages(codeBeanList);
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
