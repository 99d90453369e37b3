/*
 * Pager adapter over a fixed list of fragments with matching tab titles, where a position indexes
 * both lists directly. refreshFragments walks every page and calls loadData, so every fragment in
 * the list must be a MessageFragment or the cast fails.
 */
package com.soltebex.szgjyydj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.soltebex.szgjyydj.notify.fragment.MessageFragment;

import java.util.List;

public class MessageFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;



    public MessageFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }



    public void refreshFragments(){
        for(int i=0;i<getCount();i++){
            MessageFragment f= (MessageFragment) getItem(i);
            f.loadData();
        }

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, every tab gets a null title. Otherwise titles must be at least as long
        // as fragments, or a high position throws.
        if (titles == null || titles.size() <= 0) {
            return null;
        }
        return titles.get(position);
    }
}
