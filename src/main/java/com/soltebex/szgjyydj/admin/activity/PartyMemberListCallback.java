/*
 * Fills AddSecretaryActivity's member list from the "members" array of the reply and shows the
 * count in the title; a failure shows the server's message.
 */
package com.soltebex.szgjyydj.admin.activity;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;
import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.List;

class PartyMemberListCallback implements ApiClient.ResponseListener {
    final AddSecretaryActivity activity;

    PartyMemberListCallback(AddSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        List<PartyMember> members = response.getList("members", new PartyMemberListToken(this));
        // Refills the existing list instead of assigning a new one, because the adapter was built
        // around this list object.
        activity.members.clear();
        activity.members.addAll(members);
        activity.adapter.notifyDataSetChanged();
        // With 7 members, for example, the title reads the appointment text followed by "(7)".
        activity.titleView.setText("任命书记(" + activity.members.size() + ")");
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
