/*
 * On click, asks the receiver chooser to toggle whichever group is stored in its selectedGroup
 * field at that moment.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final ChooseReceiverActivity activity;

    SelectAllClickListener(ChooseReceiverActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.toggleGroup(this.activity.selectedGroup);
    }
}
