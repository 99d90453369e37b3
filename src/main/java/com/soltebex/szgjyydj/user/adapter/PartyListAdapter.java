/*
 * Feeds a pinned-section list of party branches and parties. Each ChooseParty entry is either a
 * title row (type 0), which the list pins as a section header and shows the branch name, or an
 * item row (type 1) showing the party name. The model's type is used directly as the view type, so
 * it must be 0 or 1 to fit the two types declared in getViewTypeCount. getView inflates a layout
 * per type and caches its text view in a tag holder.
 */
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
    /**
     * These values must match what ChooseParty.getType returns, since they serve both as view
     * types and as switch labels.
     */
    private final int typeItem = 1;
    private final int typeTitle = 0;
    private LayoutInflater inflater;
    private List<ChooseParty> parties;

    private class PartyViewHolder {
        private TextView nameView;

        private PartyViewHolder() {
        }
    }

    public PartyListAdapter(Context context, List<ChooseParty> parties) {
        this.parties = parties;
        this.inflater = LayoutInflater.from(context);
    }

    public boolean isItemViewTypePinned(int viewType) {
        // Only title rows are pinned, so the branch name stays at the top while its parties scroll
        // under it.
        return viewType == typeTitle;
    }

    public int getCount() {
        return this.parties.size();
    }

    public Object getItem(int position) {
        return this.parties.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int position) {
        return this.parties.get(position).getType();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        TextView nameView;
        String name;
        PartyViewHolder partyViewHolder;
        // The list hands back convertView only from rows of the same view type, so the tag cast
        // below always meets a holder made for the same layout.
        switch (this.parties.get(position).getType()) {
            case typeTitle:
                if (convertView == null) {
                    partyViewHolder = new PartyViewHolder();
                    view = this.inflater.inflate(R.layout.item_choose_party_title, null);
                    partyViewHolder.nameView = (TextView) view.findViewById(R.id.item_dept_txt_head);
                    view.setTag(partyViewHolder);
                } else {
                    partyViewHolder = (PartyViewHolder) convertView.getTag();
                    view = convertView;
                }
                nameView = partyViewHolder.nameView;
                name = this.parties.get(position).getBranch_name();
                break;
            case typeItem:
                if (convertView == null) {
                    partyViewHolder = new PartyViewHolder();
                    view = this.inflater.inflate(R.layout.item_choose_party, null);
                    partyViewHolder.nameView = (TextView) view.findViewById(R.id.item_dept_txt_name);
                    view.setTag(partyViewHolder);
                } else {
                    partyViewHolder = (PartyViewHolder) convertView.getTag();
                    view = convertView;
                }
                nameView = partyViewHolder.nameView;
                // Item rows read the name from the nested party object, while title rows read the
                // branch name from the entry itself.
                name = this.parties.get(position).getParty().getParty_name();
                break;
            default:
                // Any other type returns the recycled view as given and binds no text.
                return convertView;
        }
        nameView.setText(name);
        return view;
    }
}
