/*
 * Finishes receiver selection: an empty selection is rejected with a toast; otherwise the selected
 * members' uids, count and names go into the launching intent, which is returned with result 1.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.content.Intent;
import android.view.View;

import app.util.ToastUtil;

class ConfirmSelectionClickListener implements View.OnClickListener {
    final ChooseReceiverActivity activity;

    ConfirmSelectionClickListener(ChooseReceiverActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.getSelectedMembers(this.activity.receivers).size() == 0) {
            ToastUtil.show(this.activity, "请先选择联系人");
            return;
        }
        Intent intent = this.activity.getIntent();
        intent.putExtra("list", this.activity.joinUids(this.activity.getSelectedMembers(this.activity.receivers)));
        // The count is sent as a string, made by appending an empty string to the size.
        intent.putExtra("size", this.activity.getSelectedMembers(this.activity.receivers).size() + "");
        intent.putExtra("text", this.activity.getReceiverNames(this.activity.getSelectedMembers(this.activity.receivers)));
        this.activity.setResult(1, intent);
        // Stores the first group, not only the selected members, in a static field of
        // AddmessageActivity.
        AddmessageActivity.chosenReceiver = this.activity.receivers.get(0);
        this.activity.finish();
    }
}
