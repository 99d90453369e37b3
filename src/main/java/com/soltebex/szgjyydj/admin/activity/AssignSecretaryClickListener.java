/*
 * Asks the user to confirm promoting the member selected in AddSecretaryActivity, naming the
 * member and their party, and passes the confirmation to AssignSecretaryConfirmListener.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

/**
 * 任命按钮监听
 */
class AssignSecretaryClickListener implements View.OnClickListener {
    final AddSecretaryActivity activity;

    AssignSecretaryClickListener(AddSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until a row has been tapped, because selectedUid starts empty.
        if (TextUtils.isEmpty(activity.selectedUid)) return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // selectedPosition is set together with selectedUid, so it points at the same member.
        String secName = activity.members.get(activity.selectedPosition).getName();
        dialog.setMessage("确定任命“" + secName + "”为" +
                activity.members.get(activity.selectedPosition).getParty_name() + "书记？")
                .setPositiveButton("确定", new AssignSecretaryConfirmListener(this))
                .setNegativeButton("取消", null)
                .show();
    }
}
