package com.soltebex.szgjyydj.admin.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.soltebex.szgjyydj.update.UserSession;

/**
 * Builds the swipe menu for each member row. The delete item added here is index 0, the index
 * MemberMenuItemClickListener handles.
 */
class MemberMenuCreator implements com.zalveno.sliplistview.c {
    private final AdminMemberActivity activity;

    MemberMenuCreator(AdminMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.zalveno.sliplistview.a_2 menu) {
        // The delete action is only offered to level 3 users
        if (UserSession.getParty(activity).getLevel() == 3) {
            com.zalveno.sliplistview.d item = new com.zalveno.sliplistview.d(activity.getApplicationContext());
            item.a(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
            // The item width is passed through dpToPx, so 90 is in dp rather than raw pixels.
            item.c(activity.dpToPx(90));
            item.a("删除");
            item.b(18);
            item.a(Color.WHITE);
            menu.a(item);
        }
    }
}
