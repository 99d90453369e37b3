/*
 * Handles the branch list response for AdminPartyActivity and builds its tabbed pages from it. On
 * success each branch adds a title, a tab and a PartyFragment holding its parties. One pager
 * adapter is then built over the activity's titles and fragments lists and tied to the view pager
 * and tab layout. Entries are appended, so anything already in those lists stays ahead of them.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.soltebex.szgjyydj.admin.fragment.PartyFragment;
import com.soltebex.szgjyydj.adapter.MessageFragmentPagerAdapter;
import com.soltebex.szgjyydj.user.model.ChooseParty;

import java.util.List;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class ChoosePartyCallback implements ResponseListener {
    private final AdminPartyActivity activity;

    ChoosePartyCallback(AdminPartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        List<ChooseParty> parties = response.getList("list", new ChoosePartyListTypeToken(this));
        // Tabs are only shown when there is more than one branch
        if (parties.size() > 1) {
            activity.tabLayout.setVisibility(View.VISIBLE);
        }
        // Index i keeps titles, tabs and fragments aligned: with two branches, titles and
        // fragments each gain entries 0 and 1 in response order.
        for (int i = 0; i < parties.size(); i++) {
            activity.titles.add(parties.get(i).getBranch_name());
            TabLayout.Tab tab = activity.tabLayout.newTab();
            tab.setText(parties.get(i).getBranch_name());
            activity.tabLayout.addTab(tab);
            PartyFragment fragment = new PartyFragment();
            fragment.setParties(parties.get(i).getParties());
            activity.fragments.add(fragment);
        }
        // The adapter is built once after the loop so it covers every fragment; an empty response
        // gives an adapter over empty lists.
        activity.pagerAdapter = new MessageFragmentPagerAdapter(activity.getSupportFragmentManager(), activity.titles,
                activity.fragments);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.tabLayout.setupWithViewPager(activity.viewPager);
        activity.tabLayout.setTabsFromPagerAdapter(activity.pagerAdapter);
    }

    /**
     * On failure nothing is built and the pager keeps no adapter; the server's message is shown.
     */
    @Override
    public void onFailure(ApiResponse response) {
        ToastUtil.show(activity, response.getErrMsg());
    }
}
