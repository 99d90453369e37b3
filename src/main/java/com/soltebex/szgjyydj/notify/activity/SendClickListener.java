/*
 * Send button handler: when the add-message activity reports valid input, it hides the soft
 * keyboard and shows the send confirmation dialog; invalid input leaves everything unchanged.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final AddmessageActivity activity;

    SendClickListener(AddmessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isInputValid()) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.leftTextView.getWindowToken(), 0);
            activity.showConfirmDialog();
        }
    }
}
