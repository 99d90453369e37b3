/*
 * Handles the payment history response. On success it parses the data field into bills with
 * PayHistoryBillToken, rebuilds the activity's sections from them and refreshes the adapter. On
 * failure it toasts the server error.
 */
package com.soltebex.szgjyydj.fee.activity;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.ToastUtil;
import com.soltebex.szgjyydj.fee.model.BillBean;

import java.util.List;

class PayHistoryResponseCallback
    implements ResponseListener
{

    @Override
    public void onSuccess(ApiResponse response)
    {
        List<BillBean> bills = response.getList("data", new PayHistoryBillToken(this));
        // Clearing first means bindSections starts from an empty sections list on every successful
        // response.
        activity.sections.clear();
        activity.bindSections(bills);
        // The adapter is notified only after sections has been rebuilt.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ApiResponse response)
    {
        ToastUtil.show(activity, response.getErrMsg());
    }

    final PayHistoryActivity activity;

    PayHistoryResponseCallback(PayHistoryActivity payHistoryActivity)
    {
        activity = payHistoryActivity;
    }
}
