/*
 * Switches the receiver chooser between the grouped view and the flat search view as the query
 * changes, and filters the members again on every change.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

class ReceiverSearchTextWatcher implements TextWatcher {
    final ChooseReceiverActivity activity;

    ReceiverSearchTextWatcher(ChooseReceiverActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Log.e("onTextChanged", charSequence.toString());
        // An empty query shows the grouped list and refreshes it, so tags changed during the
        // search appear there; any text shows the flat result list instead.
        if (charSequence.length() == 0) {
            this.activity.memberListView.setVisibility(View.GONE);
            this.activity.groupListView.setVisibility(View.VISIBLE);
            this.activity.groupAdapter.notifyDataSetChanged();
        } else {
            this.activity.memberListView.setVisibility(View.VISIBLE);
            this.activity.groupListView.setVisibility(View.GONE);
        }
        // Filtering runs even for an empty query, and then the flat list's adapter is refreshed.
        this.activity.filterMembers(this.activity.receivers, charSequence.toString());
        this.activity.memberAdapter.notifyDataSetChanged();
    }
}
