/*
 * Opens MessageDetailsActivity for the tapped row, passing the list mode and the Message at that
 * position as extras. Starting it from the fragment sends the result back to
 * MessageFragment.onActivityResult, which reloads the list on result code 14.
 */
package com.soltebex.szgjyydj.notify.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltebex.szgjyydj.notify.activity.MessageDetailsActivity;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageFragment fragment;

    MessageItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), MessageDetailsActivity.class);
        intent.putExtra("is_sender", fragment.isSender);
        intent.putExtra("message", fragment.messages.get(position));
        fragment.startActivityForResult(intent, 1);
    }
}
