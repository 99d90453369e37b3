/*
 * Handles taps in the row list built by ChoosePartyLoadCallback. A tapped party row returns its
 * name ("key_1") and id ("key_2") to the caller and closes the screen; a tapped header row does
 * nothing.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soltebex.szgjyydj.user.model.ChooseParty;

class ChoosePartyItemClickListener implements AdapterView.OnItemClickListener {

    final ChoosePartyActivity activity;

    ChoosePartyItemClickListener(ChoosePartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped row is stored on the activity even when it turns out to be a header.
        activity.chooseParty = (ChooseParty) adapterView.getAdapter().getItem(position);
        // Only party rows (type 1) can be picked; branch header rows are ignored
        if (activity.chooseParty.getType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("key_1", activity.chooseParty.getParty().getParty_name());
            bundle.putString("key_2", activity.chooseParty.getParty().getParty_id());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The caller receives result code 1 together with the name and id extras.
            activity.setResult(1, intent);
            activity.finish();
        }
    }
}
