/*
 * Click handler for the pinned group header: it collapses whichever group ChooseReceiverActivity's
 * selectedGroup names at click time, not when the listener was created.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.view.View;
import android.widget.ExpandableListView;

class CollapseGroupListener implements View.OnClickListener {
    final ChooseReceiverActivity activity;
    final ExpandableListView listView;

    CollapseGroupListener(ChooseReceiverActivity activity, ExpandableListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.collapseGroup(activity.selectedGroup);
    }
}
