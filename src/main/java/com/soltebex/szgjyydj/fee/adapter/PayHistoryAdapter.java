/*
 * Shows payment history grouped by year: header rows print the section's header text, and item
 * rows print a bill's quarter name, formatted amount, creation time and a confirmation badge. The
 * section adapter sends header sections to convertHead and item sections to convert, and each
 * method returns early on the other kind.
 */
package com.soltebex.szgjyydj.fee.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.util.DateUtil;
import com.soltebex.szgjyydj.fee.model.BillBean;
import com.soltebex.szgjyydj.fee.model.section.BillSection;
import com.soltebex.szgjyydj.fee.util.FeeFormat;

import java.util.List;

public class PayHistoryAdapter extends BaseSectionQuickAdapter<BillSection, BaseViewHolder> {


    public PayHistoryAdapter(List<BillSection> data) {
        super(R.layout.layout_item_bill, R.layout.layout_item_bill_header, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BillSection item) {
        // Header sections carry no BillItem in t, so binding stops here.
        if (item.isHeader) return;

        BillBean.BillItem billItem = item.t;
        // create_time must parse as a long; a non-numeric value makes Long.parseLong throw during
        // binding.
        helper
                .setText(R.id.tv_quarter, FeeFormat.getQuarterName(billItem.getQuarter()))
                .setText(R.id.tv_money, "￥" + FeeFormat.formatMoney(billItem.getMoney()))
                .setText(R.id.tv_time, DateUtil.formatDate(Long.parseLong(billItem.getCreate_time())));
        // Only state "2" counts as confirmed; every other value, including unknown codes, shows
        // the pending text and the unconfirmed shape.
        if (billItem.getState().equals("2")) {
            helper.setText(R.id.tv_confirm, "已确认")
                    .setBackgroundRes(R.id.tv_confirm, R.drawable.shape_fee_confirmed);
        } else {
            helper.setText(R.id.tv_confirm, "待确认")
                    .setBackgroundRes(R.id.tv_confirm, R.drawable.shape_fee_unconfirmed);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BillSection item) {
        if (!item.isHeader) return;

        // The header text is shown as stored in the section, with no year formatting applied here.
        helper.setText(R.id.tv_year, item.header);
    }

}
