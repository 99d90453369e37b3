/*
 * Lists payable quarters grouped under year headers. It reuses the history screen's header layout,
 * but item rows use layout_item_pay, show only the quarter name, and report taps on rl_content
 * through the adapter's item-child click listener.
 */
package com.soltebex.szgjyydj.fee.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.fee.model.section.BillSection;
import com.soltebex.szgjyydj.fee.util.FeeFormat;

import java.util.List;

public class PayListAdapter extends BaseSectionQuickAdapter<BillSection, BaseViewHolder> {

    public PayListAdapter(List<BillSection> data) {
        super(R.layout.layout_item_pay, R.layout.layout_item_bill_header, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BillSection item) {
        if (item.isHeader) return;

        // Header sections are already filtered out above, so item.t is the BillItem here.
        helper.setText(R.id.tv_quarter, FeeFormat.getQuarterName(item.t.getQuarter()))
                .addOnClickListener(R.id.rl_content);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BillSection item) {
        if (!item.isHeader) return;

        helper.setText(R.id.tv_year, item.header);
    }
}
