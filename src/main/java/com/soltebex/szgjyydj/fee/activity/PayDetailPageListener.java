package com.soltebex.szgjyydj.fee.activity;

import android.support.v4.view.ViewPager;

/**
 * Page listener for PayDetailActivity. A swiped page moves the tab to the same index.
 */
class PayDetailPageListener
    extends ViewPager.SimpleOnPageChangeListener
{

    @Override
    public void onPageSelected(int position)
    {
        activity.mTabLayout.setCurrentTab(position);
    }

    final PayDetailActivity activity;

    PayDetailPageListener(PayDetailActivity payDetailActivity)
    {
        activity = payDetailActivity;
    }
}
