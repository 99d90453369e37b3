/*
 * Bill list click listener that opens the detail screen for the tapped entry. Only child-view
 * clicks act; plain item clicks are ignored.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltebex.szgjyydj.fee.model.BillBean;

class PayListItemClickListener extends OnItemClickListener
{

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // The adapter position is used directly as the sections index, so it assumes no header
        // offset.
        BillBean.BillItem item = activity.sections.get(position).t;
        // The list activity is passed as the launching context together with the selected bill
        // item.
        PayDetailActivity.start(activity, item);
    }

    /**
     * Whole-item clicks deliberately do nothing here.
     */
    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
    {
    }

    final PayListActivity activity;

    PayListItemClickListener(PayListActivity payListActivity)
    {
        activity = payListActivity;
    }
}
