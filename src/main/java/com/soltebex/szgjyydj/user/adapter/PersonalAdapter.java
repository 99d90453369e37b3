package com.soltebex.szgjyydj.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter2.ViewHolderAdapter;
import com.soltebex.szgjyydj.common.model.ViewHolder;
import com.soltebex.szgjyydj.user.model.PersonalData;

import java.util.List;

public class PersonalAdapter extends ViewHolderAdapter<PersonalData> {
    private int count = 0;
    private String pendingCount = "0";
    private int mode = 1;

    public PersonalAdapter(Context context, List<PersonalData> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_personal_body;
    }

    public void setPendingInfo(int i, int i2, String str) {
        this.pendingCount = str;
        this.count = i2;
        this.mode = i;
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, int i) {
        TextView textView;
        StringBuilder stringBuilder;
        viewHolder.mTextView_1.setBackgroundResource(this.items.get(i).getImage());
        viewHolder.mTextView_2.setText(this.items.get(i).getText());
        if (this.mode == 1) {
            if (i != 3 || TextUtils.equals(this.pendingCount, "0")) {
                viewHolder.mTextView_3.setVisibility(8);
            } else {
                viewHolder.mTextView_3.setVisibility(0);
                viewHolder.mTextView_3.setText("未确认" + this.pendingCount + "条");
            }
        }
        if (this.mode == 2) {
            if (i == 3) {
                viewHolder.mTextView_3.setVisibility(0);
                textView = viewHolder.mTextView_3;
                stringBuilder = new StringBuilder();
                stringBuilder.append(this.count);
                stringBuilder.append("人");
            } else if (i != 5 || TextUtils.equals(this.pendingCount, "0")) {
                viewHolder.mTextView_3.setVisibility(8);
                return;
            } else {
                viewHolder.mTextView_3.setVisibility(0);
                textView = viewHolder.mTextView_3;
                stringBuilder = new StringBuilder();
                stringBuilder.append("未确认");
                stringBuilder.append(this.pendingCount);
                stringBuilder.append("条");
            }
            textView.setText(stringBuilder.toString());
        }
    }

    public void setPendingCount(int i) {
        this.pendingCount = i + "";
    }
}
