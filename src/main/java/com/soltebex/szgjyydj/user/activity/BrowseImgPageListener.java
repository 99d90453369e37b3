/*
 * Keeps a text counter in step with an image ViewPager by rewriting it each time a page becomes
 * selected; scroll progress and scroll-state changes are ignored.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.ArrayList;

class BrowseImgPageListener implements ViewPager.OnPageChangeListener {

    final BrowseImgActivity activity;
    final TextView pageCounter;
    final ArrayList items;

    BrowseImgPageListener(BrowseImgActivity activity, TextView pageCounter, ArrayList items) {
        this.activity = activity;
        this.pageCounter = pageCounter;
        this.items = items;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so selecting the third of five items shows 3/5.
        pageCounter.setText((position + 1) + "/" + items.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
