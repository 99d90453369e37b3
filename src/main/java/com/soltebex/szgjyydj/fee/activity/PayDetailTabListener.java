package com.soltebex.szgjyydj.fee.activity;

/**
 * Tab listener for PayDetailActivity. Only onTabSelect acts, and onTabReselect does nothing.
 */
class PayDetailTabListener
    implements com.flyco.tablayout.listener.OnTabSelectListener
{

    @Override
    public void onTabReselect(int position)
    {
    }

    @Override
    public void onTabSelect(int position)
    {
        // Uses the tab index as the page index, so tab order and page order must match.
        activity.mViewPager.setCurrentItem(position);
    }

    final PayDetailActivity activity;

    PayDetailTabListener(PayDetailActivity payDetailActivity)
    {
        activity = payDetailActivity;
    }
}
