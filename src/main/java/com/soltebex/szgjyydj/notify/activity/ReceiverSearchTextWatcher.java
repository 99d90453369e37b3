package com.soltebex.szgjyydj.notify.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class ReceiverSearchTextWatcher implements TextWatcher {
    final ChooseReceiverActivity activity;

    ReceiverSearchTextWatcher(ChooseReceiverActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * An empty query shows the grouped list. Any text shows the flat result list instead.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Log.e("onTextChanged", charSequence.toString() + "");
        if (charSequence.length() == 0) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            this.activity.memberListView.setVisibility(8);
            this.activity.groupListView.setVisibility(0);
            // Redraws the groups on return, so tags changed while searching are shown.
            this.activity.groupAdapter.notifyDataSetChanged();
        } else {
            this.activity.memberListView.setVisibility(0);
            this.activity.groupListView.setVisibility(8);
        }
        ChooseReceiverActivity activity = this.activity;
        // Filtering runs on every change, including the empty query.
        activity.filterMembers(activity.receivers, charSequence.toString());
        this.activity.memberAdapter.notifyDataSetChanged();
    }
}
