/*
 * Reacts to the secretary swipe menu. Index 0 shows a dialog asking to revoke the secretary role
 * of the entry at that position. The confirm button hands the same position to
 * SecretaryRemoveClickListener, which does the removal through the activity. Cancel has no
 * listener and only closes the dialog.
 */
package com.soltebex.szgjyydj.admin.activity;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class SecretaryMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final AdminSecretaryActivity activity;

    SecretaryMenuItemClickListener(AdminSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(final int position, com.baoyz.swipemenulistview.SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(activity);
                // The name comes from the entry at position, the same entry the confirm step reads.
                dialog.setMessage("确定取消任命“" + activity.secretaries.get(position).getName() + "”的书记身份？");
                dialog.setPositiveButton("确定", new SecretaryRemoveClickListener(this, position));
                dialog.setNegativeButton("取消", null);
                dialog.show();
                break;
        }
    }
}
