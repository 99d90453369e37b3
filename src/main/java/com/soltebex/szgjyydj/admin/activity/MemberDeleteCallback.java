package com.soltebex.szgjyydj.admin.activity;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

/**
 * Removes a member row only after the server confirms the delete.
 */
class MemberDeleteCallback implements ResponseListener {
    private final AdminMemberActivity activity;
    final int position;

    MemberDeleteCallback(AdminMemberActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ToastUtil.show(activity, "删除成功");
        // Position is the one captured when the dialog was confirmed. The list is only changed on
        // success.
        activity.members.remove(position);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
