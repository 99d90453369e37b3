/*
 * On click, removes focus from the receiver chooser's search field and changes no other state.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final ChooseReceiverActivity activity;

    ClearSearchClickListener(ChooseReceiverActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.searchEdit.clearFocus();
    }
}
