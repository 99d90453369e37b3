package com.soltebex.szgjyydj.notify.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.soltebex.szgjyydj.notify.model.ChooseReceiver;

/**
 * Flips a member's tag in the grouped list. Empty or "0" becomes "1", and any other value becomes
 * "0".
 */
class ExpandableChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChooseReceiverActivity activity;

    ExpandableChildClickListener(ChooseReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long l) {
        String obj;
        ChooseReceiver.PartyMembers partyMembers;
        if (!TextUtils.isEmpty(((ChooseReceiver.PartyMembers) ((ChooseReceiver) this.activity.receivers.get(i)).getPartyMemberses().get(i2)).getTag())) {
            String tag = ((ChooseReceiver.PartyMembers) ((ChooseReceiver) this.activity.receivers.get(i)).getPartyMemberses().get(i2)).getTag();
            obj = "0";
            if (!tag.equals(obj)) {
                partyMembers = (ChooseReceiver.PartyMembers) ((ChooseReceiver) this.activity.receivers.get(i)).getPartyMemberses().get(i2);
            } else {
                partyMembers = (ChooseReceiver.PartyMembers) ((ChooseReceiver) this.activity.receivers.get(i)).getPartyMemberses().get(i2);
                obj = "1";
            }
        } else {
            partyMembers = (ChooseReceiver.PartyMembers) ((ChooseReceiver) this.activity.receivers.get(i)).getPartyMemberses().get(i2);
            obj = "1";
        }
        partyMembers.setTag(obj);
        this.activity.groupAdapter.notifyDataSetChanged();
        // The count is recomputed across all receivers after the change, so the label matches the
        // new tags.
        this.activity.rightTextView.setText("完成(" + this.activity.getSelectedMembers(this.activity.receivers).size() + ")");
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
}
