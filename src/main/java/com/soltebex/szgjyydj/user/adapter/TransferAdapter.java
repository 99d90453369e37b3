/*
 * Binds each RecordData transfer record to a row showing its date, its exit and enter names, each
 * after a fixed prefix label, and its state info text exactly as stored in the record.
 */
package com.soltebex.szgjyydj.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.model.RecordData;

import java.util.List;

public class TransferAdapter extends BaseQuickAdapter<RecordData, BaseViewHolder> {

    public TransferAdapter(List<RecordData> data) {
        super(R.layout.item_personal_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordData item) {
        helper.setText(R.id.textView, item.getDate())
                .setText(R.id.textView31, "转出支部: " + item.getExit_name())
                .setText(R.id.textView33, "转入支部: " + item.getEnter_name())
                .setText(R.id.textView43, item.getState_info());
    }
}
