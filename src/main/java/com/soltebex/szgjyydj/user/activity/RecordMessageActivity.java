/*
 * Shows the application records as two tabs: ApplyFragment first and TransferFragment second. The
 * fragment list and the title array are given in matching order, two entries each, and the page
 * title is set when the tabs are initialised.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.v4.app.Fragment;

import com.soltebex.szgjyydj.common.activity.BaseTabActivity;
import com.soltebex.szgjyydj.user.fragment.ApplyFragment;
import com.soltebex.szgjyydj.user.fragment.TransferFragment;

import java.util.ArrayList;
import java.util.List;

public class RecordMessageActivity extends BaseTabActivity {

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ApplyFragment());
        fragments.add(new TransferFragment());
        return fragments;
    }

    @Override
    protected String[] createTitles() {
        return new String[] {"加分申请记录", "关系转移记录"};
    }

    @Override
    protected void initTabs() {
        titleView.setText("申请记录");
    }
}
