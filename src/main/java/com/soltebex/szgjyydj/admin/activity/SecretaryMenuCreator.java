package com.soltebex.szgjyydj.admin.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Builds the secretary row menu. Unlike the member menu, there is no level check: every row gets
 * this item at index 0.
 */
class SecretaryMenuCreator implements com.zalveno.sliplistview.c {
    private final AdminSecretaryActivity activity;

    SecretaryMenuCreator(AdminSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.zalveno.sliplistview.a_2 menu) {
        com.zalveno.sliplistview.d item = new com.zalveno.sliplistview.d(activity);
        item.a(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        item.c(activity.dpToPx(90));
        item.a("调整");
        item.b(18);
        item.a(Color.WHITE);
        menu.a(item);
    }
}
