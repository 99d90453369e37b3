/*
 * Builds the swipe menu for every secretary row with one red adjust item and, unlike the member
 * menu, no level check. Being the only item, it arrives as index 0 in
 * SecretaryMenuItemClickListener.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

class SecretaryMenuCreator implements com.baoyz.swipemenulistview.SwipeMenuCreator {
    private final AdminSecretaryActivity activity;

    SecretaryMenuCreator(AdminSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(com.baoyz.swipemenulistview.SwipeMenu menu) {
        com.baoyz.swipemenulistview.SwipeMenuItem item = new com.baoyz.swipemenulistview.SwipeMenuItem(activity);
        item.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        item.setWidth(activity.dpToPx(90));
        item.setTitle("调整");
        item.setTitleSize(18);
        item.setTitleColor(Color.WHITE);
        menu.addMenuItem(item);
    }
}
