/*
 * Refreshes the message list's fragments when a broadcast with the action 发送广播 arrives; any other
 * action is ignored.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SendBroadcastReceiver extends BroadcastReceiver {
    final MessageActivity activity;

    SendBroadcastReceiver(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("发送广播")) {
            this.activity.pagerAdapter.refreshFragments();
        }
    }
}
