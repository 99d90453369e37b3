/*
 * Rebuilds the receiver chooser's data from the server: the "members" list becomes one group that
 * replaces all earlier groups, and then the grouped list is refreshed.
 */
package com.soltebex.szgjyydj.notify.activity;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;

import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.notify.model.ChooseReceiver;

import java.util.List;

class ReceiverLoadCallback implements ApiClient.ResponseListener {
    final ChooseReceiverActivity activity;

    ReceiverLoadCallback(ChooseReceiverActivity chooseReceiverActivity) {
        this.activity = chooseReceiverActivity;
    }

    public void onSuccess(ApiResponse apiResponse) {
        List<ChooseReceiver.PartyMembers> members = apiResponse.getList("members", new PartyMembersTypeToken(this));
        this.activity.receivers.clear();
        ChooseReceiver receiver = new ChooseReceiver();
        // Party levels "3" and "4" get the fixed group title 各部书记; any other level, including a
        // null one, uses the user's party name.
        receiver.setBranch_name(!"3".equals(UserSession.getPartyLevel(activity)) && !"4".equals(UserSession.getPartyLevel(activity)) ? UserSession.getPartyName(activity) : "各部书记");
        // excludeSelf filters the loaded members before they become the group's children.
        receiver.setPartyMemberses(this.activity.excludeSelf(members));
        this.activity.receivers.add(receiver);
        this.activity.groupAdapter.notifyDataSetChanged();
    }

    /**
     * A failed load leaves the current groups unchanged and shows nothing.
     */
    public void onFailure(ApiResponse apiResponse) {
    }
}
