/*
 * Handles the QR code list response. On success it replaces the activity's codes with the parsed
 * data field and refreshes the adapter. On failure it toasts the server error.
 */
package com.soltebex.szgjyydj.fee.activity;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.ToastUtil;
import com.soltebex.szgjyydj.fee.model.CodeBean;

import java.util.List;

class QrCodeListResponseCallback
    implements ResponseListener
{

    @Override
    public void onSuccess(ApiResponse response)
    {
        List<CodeBean> data = response.getList("data", new QrCodeListTypeToken(this));
        // A null result leaves codes and the adapter untouched, so the list already on screen
        // stays.
        if (data != null)
        {
            // Using clear plus addAll replaces the contents in place and keeps the same list
            // object.
            activity.codes.clear();
            activity.codes.addAll(data);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(ApiResponse response)
    {
        ToastUtil.show(activity, response.getErrMsg());
    }

    final QrCodeListActivity activity;

    QrCodeListResponseCallback(QrCodeListActivity qrCodeListActivity)
    {
        activity = qrCodeListActivity;
    }
}
