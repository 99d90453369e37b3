/*
 * Opens AdminMemberActivity for the tapped party, passing its id and name as the "partyId" and
 * "partyName" extras. The row position is used directly as an index into the fragment's parties
 * list, the same list given to its adapter.
 */
package com.soltebex.szgjyydj.admin.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltebex.szgjyydj.admin.activity.AdminMemberActivity;

class PartyItemClickListener implements AdapterView.OnItemClickListener {
    private final PartyFragment fragment;

    PartyItemClickListener(PartyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), AdminMemberActivity.class);
        intent.putExtra("partyId", fragment.parties.get(position).getParty_id());
        intent.putExtra("partyName", fragment.parties.get(position).getParty_name());
        fragment.startActivity(intent);
    }
}
