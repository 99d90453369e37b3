/*
 * Handles taps on a member row's swipe menu. Index 0, the delete item, opens a dialog naming the
 * member at that position; only the positive button goes on to MemberDeleteClickListener, while
 * cancel has no listener and just closes the dialog. Other indices do nothing.
 */
package com.soltebex.szgjyydj.admin.activity;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class MemberMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final AdminMemberActivity activity;

    MemberMenuItemClickListener(AdminMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(final int position, com.baoyz.swipemenulistview.SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(activity);
                dialog.setMessage("删除该党员“" + activity.members.get(position).getName() + "”？");
                dialog.setPositiveButton("删除", new MemberDeleteClickListener(this, position));
                dialog.setNegativeButton("取消", null);
                dialog.show();
                break;
        }
    }
}
