/*
 * Forwards a click on the confirm control to the message details activity, which shows a
 * confirmation dialog instead of confirming at once.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final MessageDetailsActivity activity;

    ConfirmClickListener(MessageDetailsActivity messageDetailsActivity) {
        this.activity = messageDetailsActivity;
    }

    public void onClick(View view) {
        this.activity.showConfirmDialog();
    }
}
