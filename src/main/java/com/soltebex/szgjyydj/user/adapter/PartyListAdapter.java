package com.soltebex.szgjyydj.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.view.PinnedSectionListView;
import com.soltebex.szgjyydj.user.model.ChooseParty;

import java.util.List;

public class PartyListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    private final int typeItem = 1;
    private final int typeTitle = 0;
    private LayoutInflater inflater;
    private List<ChooseParty> parties;

    private class PartyViewHolder {
        private TextView nameView;

        private PartyViewHolder() {
        }
    }

    public PartyListAdapter(Context context, List<ChooseParty> list) {
        this.parties = list;
        this.inflater = LayoutInflater.from(context);
    }

    public boolean isItemViewTypePinned(int i) {
        return i == 0;
    }

    public int getCount() {
        return this.parties.size();
    }

    public Object getItem(int i) {
        return this.parties.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int i) {
        return this.parties.get(i).getType();
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate;
        TextView nameView;
        String branch_name;
        PartyViewHolder partyViewHolder;
        switch (this.parties.get(i).getType()) {
            case 0:
                if (view == null) {
                    partyViewHolder = new PartyViewHolder();
                    inflate = this.inflater.inflate(R.layout.item_choose_party_title, null);
                    partyViewHolder.nameView = (TextView) inflate.findViewById(R.id.item_dept_txt_head);
                    inflate.setTag(partyViewHolder);
                } else {
                    partyViewHolder = (PartyViewHolder) view.getTag();
                    inflate = view;
                }
                nameView = partyViewHolder.nameView;
                branch_name = this.parties.get(i).getBranch_name();
                break;
            case 1:
                if (view == null) {
                    partyViewHolder = new PartyViewHolder();
                    inflate = this.inflater.inflate(R.layout.item_choose_party, null);
                    partyViewHolder.nameView = (TextView) inflate.findViewById(R.id.item_dept_txt_name);
                    inflate.setTag(partyViewHolder);
                } else {
                    partyViewHolder = (PartyViewHolder) view.getTag();
                    inflate = view;
                }
                nameView = partyViewHolder.nameView;
                branch_name = this.parties.get(i).getParty().getParty_name();
                break;
            default:
                return view;
        }
        nameView.setText(branch_name);
        return inflate;
    }
}
