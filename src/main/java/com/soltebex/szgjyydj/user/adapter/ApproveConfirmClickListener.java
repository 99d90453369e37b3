package com.soltebex.szgjyydj.user.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.soltebex.szgjyydj.user.model.ApplicationData;

class ApproveConfirmClickListener implements View.OnClickListener {
    final ApplicationAdapter adapter;
    final int position;

    ApproveConfirmClickListener(ApplicationAdapter applicationAdapter, int i) {
        this.adapter = applicationAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        new AlertDialog.Builder(this.adapter.getContext()).setMessage("确定同意 " + ((ApplicationData) this.adapter.items.get(this.position)).getName() + " " + (((ApplicationData) this.adapter.items.get(this.position)).getState_info().equals("等待批准转出") ? "转出" + ((ApplicationData) this.adapter.items.get(this.position)).getExit_name() : "转入" + ((ApplicationData) this.adapter.items.get(this.position)).getEnter_name())).setPositiveButton("同意", new ApplicationDialogListener(this)).setNegativeButton("取消", null).show();
    }
}
