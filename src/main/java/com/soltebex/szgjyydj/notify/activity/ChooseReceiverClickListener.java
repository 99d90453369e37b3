/*
 * Click handler that starts ChooseReceiverActivity from the add-message activity with request code
 * 1, so the selection comes back as a result under that code.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.content.Intent;
import android.view.View;

class ChooseReceiverClickListener implements View.OnClickListener {
    final AddmessageActivity activity;

    ChooseReceiverClickListener(AddmessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, ChooseReceiverActivity.class), 1);
    }
}
