/*
 * Sets up the branch-management page. It binds a tab layout and a view pager, then asks the server
 * for the parties matching the session party's branch and id, and hands the reply to
 * ChoosePartyCallback. titles, fragments and pagerAdapter hold the tab state; loadParties only
 * creates the titles and fragments lists, both empty.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import app.net.request.ApiRequest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.adapter.MessageFragmentPagerAdapter;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.model.Party;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理支部
 */
public class AdminPartyActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    List<String> titles;
    List<Fragment> fragments;
    MessageFragmentPagerAdapter pagerAdapter;

    int currentTab = 0;


    private void loadParties() {
        // New lists are made on every call, so a repeated load starts empty instead of adding to
        // earlier tabs.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        Party party = UserSession.getParty(this);
        ApiRequest request = new TokenRefreshRequest("http://api.partybuild.example:18088/v2/party/query");
        request.putParam("branch", party.getBranch());
        request.putParam("id", UserSession.getPartyId(this));
        TokenHandler handler = new TokenHandler();
        handler.send(this, request, new ChoosePartyCallback(this));
    }

    private void bindViews() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout_admin);
        viewPager = (ViewPager) findViewById(R.id.viewpage_admin);
    }

    @Override
    public int getPageId() {
        return R.layout.activity_admin_party;
    }

    @Override
    public void initContentView() {
        titleView.setText("支部列表");
        // The views are bound before the request is sent.
        bindViews();
        loadParties();
    }
}
