/*
 * Base for screens with swipeable tabs. The subclass supplies tab titles and one fragment per tab,
 * and initContentView puts them into a FragmentPagerAdapter on the ViewPager and links the
 * SlidingTabLayout to it.
 */
package com.soltebex.szgjyydj.common.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.szgjyydj.R;

import java.util.List;

public abstract class BaseTabActivity extends BaseActivity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int getPageId() {
        return R.layout.base_tab;
    }

    abstract protected String[] createTitles();

    protected abstract List<Fragment> createFragments();

    abstract protected void initTabs();

    @Override
    public void initContentView() {
        // initTabs runs before createTitles and createFragments, so it can prepare whatever they
        // read. The bind below repeats the one already done in BaseActivity.onCreate.
        initTabs();
        ButterKnife.bind(this);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), createTitles(), createFragments());
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    /**
     * The tab count comes from the fragment list while titles are looked up by position, so titles
     * needs at least as many entries as there are fragments. For example, 3 fragments with 2
     * titles fail when the third page title is requested.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;
        private final List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, String[] titles,
                               List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
