package com.soltebex.szgjyydj.admin.activity;

import com.zalveno.sliplistview.SwipeMenuListView;
import com.soltebex.szgjyydj.admin.model.Secretary;

/**
 * Handles taps on secretary swipe menu items. Only index 0 is acted on, after a confirmation
 * dialog.
 */
class SecretaryMenuItemClickListener implements SwipeMenuListView.a_2 {
    final AdminSecretaryActivity activity;

    SecretaryMenuItemClickListener(AdminSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(final int position, com.zalveno.sliplistview.a_2 menu, int index) {
        switch (index) {
            case 0:
                android.support.v7.app.l.a_2 dialog1 = new android.support.v7.app.l.a_2(activity);
                // The name comes from the entry at position, with the same cast as the confirm
                // step.
                dialog1.a("确定取消任命“" + ((Secretary) activity.secretaries.get(position)).getName() + "”的书记身份？");
                dialog1.b("确定", new SecretaryRemoveClickListener(this, position));
                dialog1.a("取消", null);
                dialog1.c();
                break;
        }
    }
}
