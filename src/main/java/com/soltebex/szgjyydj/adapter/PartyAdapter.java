/*
 * Binds each Party into the item_party row through the shared ViewHolder. The first text shows the
 * party name and the second shows its count followed by "人"; for example, a count of 12 shows
 * "12人".
 */
package com.soltebex.szgjyydj.adapter;

import android.content.Context;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter2.ViewHolderAdapter;
import com.soltebex.szgjyydj.common.model.ViewHolder;
import com.soltebex.szgjyydj.user.model.Party;

import java.util.List;

public class PartyAdapter extends ViewHolderAdapter<Party> {

    public PartyAdapter(Context context, List<Party> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_party;
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, int position) {
        viewHolder.mTextView_1.setText(items.get(position).getParty_name());
        viewHolder.mTextView_2.setText(items.get(position).getCount() + "人");
    }
}
