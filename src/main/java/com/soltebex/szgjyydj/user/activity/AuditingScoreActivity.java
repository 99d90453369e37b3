/*
 * Shows score applications in two tabs, unaudited and audited, by supplying BaseTabActivity with
 * two titles and two AuditingFragment pages.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.v4.app.Fragment;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseTabActivity;
import com.soltebex.szgjyydj.user.fragment.AuditingFragment;

import java.util.ArrayList;
import java.util.List;

public class AuditingScoreActivity extends BaseTabActivity {

	@Override
	protected void initTabs() {
		titleView.setText(R.string.title_auditing_score);
	}

	@Override
	protected String[] createTitles() {
		// Listed in the same order as createFragments, so the unaudited title goes with
		// newInstance(1) and the audited one with newInstance(2).
		return new String[]{"未审核", "已审核"};
	}

	@Override
	protected List<Fragment> createFragments() {
		List<Fragment> fragments = new ArrayList<>();
		fragments.add(AuditingFragment.newInstance(1));
		fragments.add(AuditingFragment.newInstance(2));
		return fragments;
	}
}
