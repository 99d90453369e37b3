package com.soltebex.szgjyydj.admin.activity;

import com.zalveno.sliplistview.SwipeMenuListView;

/**
 * Handles taps on swipe menu items. Only index 0, delete, does anything. Other indexes are
 * ignored.
 */
class MemberMenuItemClickListener implements SwipeMenuListView.a_2 {
    final AdminMemberActivity activity;

    MemberMenuItemClickListener(AdminMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(final int position, com.zalveno.sliplistview.a_2 menu, int index) {
        switch (index) {
            case 0:
                android.support.v7.app.l.a_2 dialog = new android.support.v7.app.l.a_2(activity);
                // The member name is read at position when the dialog is built.
                dialog.a("删除该党员“" + activity.members.get(position).getName() + "”？");
                dialog.b("删除", new MemberDeleteClickListener(this, position));
                // Cancel passes no listener, so nothing runs when it is chosen.
                dialog.a("取消", null);
                dialog.c();
                break;
        }
    }
}
