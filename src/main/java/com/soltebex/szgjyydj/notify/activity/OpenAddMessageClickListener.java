/*
 * Opens the add-message screen for a result with request code 4, and the message activity gets
 * that code back when the screen finishes.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.content.Intent;
import android.view.View;

class OpenAddMessageClickListener implements View.OnClickListener {
    final MessageActivity activity;

    OpenAddMessageClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, AddmessageActivity.class);
        this.activity.startActivityForResult(intent, 4);
    }
}
