/*
 * Lists transfer-in and transfer-out records on two tabs of a ViewPager, each with its own
 * ApplicationFragment. initContentView builds the tabs before starting the query, so both
 * fragments exist before any result arrives. loadData empties inRecords and outRecords and posts
 * the session token. ApplicationLoadCallback receives this activity to handle the answer, and
 * reload runs the same query again.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import app.net.request.ApiRequest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter.MessageFragmentPagerAdapter;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.fragment.ApplicationFragment;
import com.soltebex.szgjyydj.user.model.ApplicationData;

import java.util.ArrayList;
import java.util.List;

public class ApplicationActivity extends BaseActivity {

	private TabLayout tabLayout;
	private ViewPager viewPager;
	private List<String> tabTitles = new ArrayList<>();
	private List<Fragment> fragments = new ArrayList<>();
	private MessageFragmentPagerAdapter pagerAdapter;
	ApplicationFragment inFragment;
	ApplicationFragment outFragment;
	List<ApplicationData> inRecords = new ArrayList<>();
	List<ApplicationData> outRecords = new ArrayList<>();

	private void loadData() {
		// Both lists are cleared before each request, so a reload starts from empty rather than
		// adding to the previous results.
		inRecords.clear();
		outRecords.clear();
		ApiRequest request = new TokenRefreshRequest("http://api.example:18088/v2/migrate/query");
		request.putParam("token", UserSession.getToken(this));
		// The token goes in as a request parameter; TokenHandler sends the request and hands the
		// reply to a callback that holds this activity.
		new TokenHandler().send(this, request, new ApplicationLoadCallback(this));
	}

	private void initTabs() {
		tabLayout = (TabLayout) findViewById(R.id.tablayout_application);
		viewPager = (ViewPager) findViewById(R.id.viewpage_application);
		//转入记录
		tabTitles.add("转入记录");
		tabLayout.addTab(tabLayout.newTab().setText("转入记录"));
		inFragment = new ApplicationFragment();
		fragments.add(inFragment);
		//转出记录
		tabTitles.add("转出记录");
		tabLayout.addTab(tabLayout.newTab().setText("转出记录"));
		outFragment = new ApplicationFragment();
		fragments.add(outFragment);
		// Titles and fragments were added in the same order, so page 0 is the transfer-in list and
		// page 1 the transfer-out list.
		pagerAdapter = new MessageFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabsFromPagerAdapter(pagerAdapter);
	}

	private void initData() {

	}

	@Override
	public int getPageId() {
		return R.layout.activity_application;
	}

	@Override
	public void initContentView() {
		titleView.setText("申请一览");
		initTabs();
		initData();
		loadData();
	}

	public void reload() {
		loadData();
	}
}
