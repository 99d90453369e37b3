/*
 * Shows one branch's parties as a list and opens the member screen for a tapped party. The parties
 * are handed in through setParties before the view exists; onCreateView then binds them to a
 * PartyAdapter and attaches the click listener.
 */
package com.soltebex.szgjyydj.admin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter.PartyAdapter;
import com.soltebex.szgjyydj.user.model.Party;

import java.util.List;

public class PartyFragment extends Fragment {
    private ListView listView;
    List<Party> parties;

    private void bindAdapter() {
        // With no parties set the list gets no adapter and shows nothing.
        if (parties != null) {
            PartyAdapter adapter = new PartyAdapter(getActivity(), parties);
            listView.setAdapter(adapter);
        }
    }

    private void bindItemClick() {
        listView.setOnItemClickListener(new PartyItemClickListener(this));
    }

    public void setParties(List<Party> parties) {
        this.parties = parties;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_party, container, false);
        listView = (ListView) rootView.findViewById(R.id.lv_party);
        // Both binders need listView, so they run only after it is found in the inflated layout.
        bindAdapter();
        bindItemClick();
        return rootView;
    }
}
