/*
 * Renders the per-person payment detail list with three row kinds, chosen by each entity's item
 * type. Type 1 shows a payer with a time. Type 2 shows a confirmed payment with a channel icon,
 * amount and time. Type 3 shows only a name. Every row registers its rl_content view for child
 * clicks, so one item-child click listener on the adapter handles taps for all three kinds.
 */
package com.soltebex.szgjyydj.fee.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.util.DateUtil;
import com.soltebex.szgjyydj.fee.model.BillDetailBean;
import com.soltebex.szgjyydj.fee.model.section.PayDetailEntity;
import com.soltebex.szgjyydj.fee.util.FeeFormat;

import java.util.List;

public class PayDetailAdapter extends BaseMultiItemQuickAdapter<PayDetailEntity<BillDetailBean>, BaseViewHolder> {

    public PayDetailAdapter(List<PayDetailEntity<BillDetailBean>> list) {
        super(list);
        // Maps each item type to its layout; an entity whose getItemType returns a value not
        // registered here has no layout to inflate.
        addItemType(1, R.layout.item_fee_pay);
        addItemType(2, R.layout.item_fee_confirm);
        addItemType(3, R.layout.item_fee_none);

    }

    @Override
    protected void convert(BaseViewHolder helper, PayDetailEntity<BillDetailBean> item) {
        switch (item.getItemType()) {
            case 1:
                BillDetailBean payer = item.getData();
                // create_time must be a numeric string of epoch time; Long.parseLong throws
                // NumberFormatException otherwise, which fails the bind.
                helper.setText(R.id.tv_name, payer.getUserName())
                        .setText(R.id.tv_time, DateUtil.formatDate(Long.parseLong(payer.getCreate_time())))
                        .addOnClickListener(R.id.rl_content);
                break;
            case 2:
                BillDetailBean confirm = item.getData();
                // Channel codes "1" to "4" each pick an icon drawable, with "4" using the money
                // icon; any other code leaves the icon's background as it was.
                switch (confirm.getType()) {
                    case "1":
                        helper.setBackgroundRes(R.id.iv_channel, R.drawable.ic_channel_icbc);
                        break;
                    case "2":
                        helper.setBackgroundRes(R.id.iv_channel, R.drawable.ic_channel_alipay);
                        break;
                    case "3":
                        helper.setBackgroundRes(R.id.iv_channel, R.drawable.ic_channel_wechat);
                        break;
                    case "4":
                        helper.setBackgroundRes(R.id.iv_channel, R.drawable.ic_channel_money);
                        break;
                }

                helper.setText(R.id.tv_name, confirm.getUserName())
                        .setText(R.id.tv_money, "￥" + FeeFormat.formatMoney(confirm.getMoney()))
                        .setText(R.id.tv_time, DateUtil.formatDate(Long.parseLong(confirm.getCreate_time())))
                        .addOnClickListener(R.id.rl_content);
                break;
            case 3:
                helper.setText(R.id.tv_name, item.getData().getUserName())
                        .addOnClickListener(R.id.rl_content);
                break;
        }
    }


}
