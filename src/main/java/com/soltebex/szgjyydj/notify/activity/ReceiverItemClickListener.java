/*
 * Toggles the tag of a member tapped in the filtered search results, refreshes that list and the
 * done count, then passes the change on through syncTags.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.soltebex.szgjyydj.notify.model.ChooseReceiver;

class ReceiverItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseReceiverActivity activity;

    ReceiverItemClickListener(ChooseReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String newTag;
        ChooseReceiver.PartyMembers member;
        // This uses the same flip as the grouped list: an empty tag, a null tag or "0" becomes
        // "1", and any other tag becomes "0". Here position indexes filteredMembers, not
        // receivers.
        if (!TextUtils.isEmpty(this.activity.filteredMembers.get(position).getTag())) {
            String tag = this.activity.filteredMembers.get(position).getTag();
            newTag = "0";
            if (!tag.equals(newTag)) {
                member = this.activity.filteredMembers.get(position);
            } else {
                member = this.activity.filteredMembers.get(position);
                newTag = "1";
            }
        } else {
            member = this.activity.filteredMembers.get(position);
            newTag = "1";
        }
        member.setTag(newTag);
        this.activity.memberAdapter.notifyDataSetChanged();
        this.activity.rightTextView.setText("完成(" + this.activity.getSelectedMembers(this.activity.receivers).size() + ")");
        // Runs syncTags on receivers and filteredMembers only after the tag is set, so it sees the
        // new value.
        this.activity.syncTags(this.activity.receivers, this.activity.filteredMembers);
    }
}
