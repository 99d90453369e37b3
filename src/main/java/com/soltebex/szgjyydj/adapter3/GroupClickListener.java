/*
 * Click handler for a group's check image that forwards the stored group position to
 * ChooseReceiverActivity.toggleGroup, treating the adapter's context as that activity.
 */
package com.soltebex.szgjyydj.adapter3;

import android.view.View;

import com.soltebex.szgjyydj.notify.activity.ChooseReceiverActivity;

class GroupClickListener implements View.OnClickListener {

    final int position;
    final ChooseReceiverAdapter adapter;

    GroupClickListener(ChooseReceiverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((ChooseReceiverActivity) adapter.context).toggleGroup(position);
    }
}
