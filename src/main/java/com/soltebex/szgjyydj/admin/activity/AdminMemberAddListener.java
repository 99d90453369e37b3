/*
 * Opens AddMemberActivity for this party with level 1, so that page shows the member title and
 * button label. On success it returns result 3, and AdminMemberActivity reloads when it gets that
 * code for request 1.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.content.Intent;
import android.view.View;

/**
 * 添加成员按钮
 */
class AdminMemberAddListener implements View.OnClickListener {
    final AdminMemberActivity activity;

    AdminMemberAddListener(AdminMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddMemberActivity.class);
        intent.putExtra("partyId", activity.partyId);
        intent.putExtra("level", 1);
        activity.startActivityForResult(intent, 1);
    }
}
