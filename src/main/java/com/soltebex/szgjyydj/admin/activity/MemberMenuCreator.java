/*
 * Builds the swipe menu for each member row. The single red delete item is added only when the
 * party stored in UserSession has level 3, so any other user gets an empty menu. Being the first
 * and only item, it arrives as index 0 in MemberMenuItemClickListener.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.soltebex.szgjyydj.update.UserSession;

class MemberMenuCreator implements com.baoyz.swipemenulistview.SwipeMenuCreator {
    private final AdminMemberActivity activity;

    MemberMenuCreator(AdminMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(com.baoyz.swipemenulistview.SwipeMenu menu) {
        // The delete action is only offered to level 3 users
        if (UserSession.getParty(activity).getLevel() == 3) {
            com.baoyz.swipemenulistview.SwipeMenuItem item = new com.baoyz.swipemenulistview.SwipeMenuItem(activity.getApplicationContext());
            item.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
            item.setWidth(activity.dpToPx(90));
            item.setTitle("删除");
            item.setTitleSize(18);
            item.setTitleColor(Color.WHITE);
            menu.addMenuItem(item);
        }
    }
}
