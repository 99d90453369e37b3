/*
 * Per-row click handler that asks for confirmation before approving the item at its fixed
 * position. The confirm button hands off to ApproveConfirmListener.
 */
package com.soltebex.szgjyydj.user.adapter;

import android.app.AlertDialog;
import android.view.View;

class ApproveClickListener implements View.OnClickListener {
    final ApplicationAdapter adapter;
    final int position;

    ApproveClickListener(ApplicationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // The text depends on state_info: "等待批准转出" gives "确定同意 N 转出X" with X from exit_name, and
        // any other state gives "转入" plus enter_name. Cancel only closes the dialog.
        new AlertDialog.Builder(this.adapter.getContext()).setMessage("确定同意 " + this.adapter.items.get(this.position).getName() + " " + (this.adapter.items.get(this.position).getState_info().equals("等待批准转出") ? "转出" + this.adapter.items.get(this.position).getExit_name() : "转入" + this.adapter.items.get(this.position).getEnter_name())).setPositiveButton("同意", new ApproveConfirmListener(this)).setNegativeButton("取消", null).show();
    }
}
