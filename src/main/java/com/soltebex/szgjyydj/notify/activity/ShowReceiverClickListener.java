/*
 * Opens the receiver list screen for the current message, passing the message id under the extra
 * key "id" after logging it at error level.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class ShowReceiverClickListener implements View.OnClickListener {
    final MessageDetailsActivity activity;

    ShowReceiverClickListener(MessageDetailsActivity messageDetailsActivity) {
        this.activity = messageDetailsActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ShowReceiverActivity.class);
        intent.putExtra("id", this.activity.message.getID());
        Log.e("id", this.activity.message.getID());
        this.activity.startActivity(intent);
    }
}
