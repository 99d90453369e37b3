/*
 * Handles the member list response for AdminMemberActivity. The "members" array is read as
 * PartyMember objects, reordered by the activity's sortLeadersFirst, appended to its members list,
 * and the adapter is told to redraw. On failure the server's message is shown as a toast and the
 * list is left as it was.
 */
package com.soltebex.szgjyydj.admin.activity;

import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.List;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.ToastUtil;
import lib.log.core.Logger;

class MemberListCallback implements ResponseListener {
    final AdminMemberActivity activity;

    MemberListCallback(AdminMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        Logger.debug(response.getErrMsg());
        List<PartyMember> list = response.getList("members", new MemberListTypeToken(this));
        activity.members.addAll(activity.sortLeadersFirst(list));
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
