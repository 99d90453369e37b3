package com.soltebex.szgjyydj.admin.activity;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.ToastUtil;
import com.soltebex.szgjyydj.user.model.PartyMember;

/**
 * Removes a member row only after the server confirms the delete.
 */
class MemberDeleteCallback implements ResponseListener {
    private final AdminMemberActivity activity;
    final PartyMember member;

    MemberDeleteCallback(AdminMemberActivity activity, int position) {
        this.activity = activity;
        this.member = activity.members.get(position);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ToastUtil.show(activity, "删除成功");
        // The member is the one at the position confirmed in the dialog. The list is only changed on
        // success.
        activity.members.remove(member);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
