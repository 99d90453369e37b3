/*
 * Toggles a member's tag when a child row in the grouped receiver list is tapped, then refreshes
 * the grouped list and the done button's count.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.soltebex.szgjyydj.notify.model.ChooseReceiver;

class ExpandableChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChooseReceiverActivity activity;

    ExpandableChildClickListener(ChooseReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        String newTag;
        ChooseReceiver.PartyMembers member;
        // The tag flips: an empty tag, a null tag or "0" becomes "1", and any other tag, such as
        // "1", becomes "0".
        if (!TextUtils.isEmpty(this.activity.receivers.get(groupPosition).getPartyMemberses().get(childPosition).getTag())) {
            String tag = this.activity.receivers.get(groupPosition).getPartyMemberses().get(childPosition).getTag();
            newTag = "0";
            if (!tag.equals(newTag)) {
                member = this.activity.receivers.get(groupPosition).getPartyMemberses().get(childPosition);
            } else {
                member = this.activity.receivers.get(groupPosition).getPartyMemberses().get(childPosition);
                newTag = "1";
            }
        } else {
            member = this.activity.receivers.get(groupPosition).getPartyMemberses().get(childPosition);
            newTag = "1";
        }
        member.setTag(newTag);
        this.activity.groupAdapter.notifyDataSetChanged();
        // Shows the size that getSelectedMembers returns over all groups in receivers; for
        // example, three gives 完成(3).
        this.activity.rightTextView.setText("完成(" + this.activity.getSelectedMembers(this.activity.receivers).size() + ")");
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }
}
