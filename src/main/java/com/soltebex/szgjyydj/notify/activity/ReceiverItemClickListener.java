package com.soltebex.szgjyydj.notify.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.soltebex.szgjyydj.notify.model.ChooseReceiver;

/**
 * Flips tags in the flat search-result list, using the same rule as the grouped list.
 */
class ReceiverItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseReceiverActivity activity;

    ReceiverItemClickListener(ChooseReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String obj;
        ChooseReceiver.PartyMembers partyMembers;
        // Empty or "0" becomes "1", and any other value becomes "0".
        if (!TextUtils.isEmpty(((ChooseReceiver.PartyMembers) this.activity.filteredMembers.get(i)).getTag())) {
            String tag = ((ChooseReceiver.PartyMembers) this.activity.filteredMembers.get(i)).getTag();
            obj = "0";
            if (!tag.equals(obj)) {
                partyMembers = (ChooseReceiver.PartyMembers) this.activity.filteredMembers.get(i);
            } else {
                partyMembers = (ChooseReceiver.PartyMembers) this.activity.filteredMembers.get(i);
                obj = "1";
            }
        } else {
            partyMembers = (ChooseReceiver.PartyMembers) this.activity.filteredMembers.get(i);
            obj = "1";
        }
        partyMembers.setTag(obj);
        this.activity.memberAdapter.notifyDataSetChanged();
        // The count comes from receivers rather than the filtered list, so it covers every group.
        this.activity.rightTextView.setText("完成(" + this.activity.getSelectedMembers(this.activity.receivers).size() + ")");
        ChooseReceiverActivity activity = this.activity;
        // Runs last, after the redraw, and passes both lists to syncTags so the grouped data
        // follows this change.
        activity.syncTags(activity.receivers, this.activity.filteredMembers);
    }
}
