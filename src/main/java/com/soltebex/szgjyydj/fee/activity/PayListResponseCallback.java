/*
 * Handles the bill list response. On success it parses the data field into bills, hands them to
 * the activity's bindSections and refreshes the adapter. On failure it toasts the server error.
 */
package com.soltebex.szgjyydj.fee.activity;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.ToastUtil;
import com.soltebex.szgjyydj.fee.model.BillBean;

import java.util.List;

class PayListResponseCallback
    implements ResponseListener
{

    @Override
    public void onSuccess(ApiResponse response)
    {
        List<BillBean> bills = response.getList("data", new PayListBillToken(this));
        // Unlike the history callback, this one does not clear sections before calling
        // bindSections.
        activity.bindSections(bills);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ApiResponse response)
    {
        ToastUtil.show(activity, response.getErrMsg());
    }

    final PayListActivity activity;

    PayListResponseCallback(PayListActivity payListActivity)
    {
        activity = payListActivity;
    }
}
