/*
 * Opens the payment history screen and clears awaitingResult, so returning from history does not
 * bring up the payment result dialog.
 */
package com.soltebex.szgjyydj.fee;

import android.view.View;

import com.soltebex.szgjyydj.fee.activity.PayHistoryActivity;

class PayHistoryClickListener implements View.OnClickListener {
    final FeePayActivity activity;

    PayHistoryClickListener(FeePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayHistoryActivity.start(activity);
        activity.awaitingResult = false;
    }
}
