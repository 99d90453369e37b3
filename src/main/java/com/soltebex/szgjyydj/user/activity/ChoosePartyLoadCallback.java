/*
 * Turns the party list response into the flat row list the picker shows. Each branch in the "list"
 * array becomes a header row (type 0, name only), followed by one type 1 row for each of its
 * parties. The result replaces the list view's adapter; on failure the error message is toasted.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.Toast;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import com.soltebex.szgjyydj.user.adapter.PartyListAdapter;
import com.soltebex.szgjyydj.user.model.ChooseParty;
import com.soltebex.szgjyydj.user.model.Party;

import java.util.ArrayList;
import java.util.List;

class ChoosePartyLoadCallback implements ApiClient.ResponseListener {

    final ChoosePartyActivity activity;

    ChoosePartyLoadCallback(ChoosePartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        List<ChooseParty> list = response.getList("list", new ChoosePartyListTypeToken(this));
        // Flatten into a branch header row (type 0) followed by its party rows (type 1)
        List<ChooseParty> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Example: branch A with parties p1 and p2, then branch B with p3, gives the rows A,
            // p1, p2, B, p3.
            items.add(new ChooseParty(list.get(i).getBranch_name(), null, 0));
            List<Party> parties = list.get(i).getParties();
            for (int j = 0; j < parties.size(); j++)
                items.add(new ChooseParty(null, parties.get(j), 1));
        }
        activity.partyListView.setAdapter(new PartyListAdapter(activity, items));
    }

    @Override
    public void onFailure(ApiResponse response) {
        Toast.makeText(activity, response.getErrMsg(), Toast.LENGTH_SHORT).show();
    }
}
