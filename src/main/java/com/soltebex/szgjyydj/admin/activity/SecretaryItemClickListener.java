/*
 * Records the tapped member's uid and position on AddSecretaryActivity and highlights the row
 * through the adapter; the submit button then acts on that selection.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.view.View;
import android.widget.AdapterView;

class SecretaryItemClickListener implements AdapterView.OnItemClickListener {
    final AddSecretaryActivity activity;

    SecretaryItemClickListener(AddSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedUid = activity.members.get(position).getUid();
        activity.adapter.setSelectedPosition(position);
        activity.adapter.notifyDataSetChanged();
        // The position is kept for the confirm dialog, which reads the member's name and party
        // from it.
        activity.selectedPosition = position;
    }
}
