package com.soltebex.szgjyydj.fee.activity;

/**
 * Tab listener for PayDetailActivity. Only b acts, and a does nothing.
 */
class PayDetailTabListener
    implements com.flyco.tablayout.a.b_2
{

    @Override
    public void a(int position)
    {
    }

    @Override
    public void b(int position)
    {
        // Uses the tab index as the page index, so tab order and page order must match.
        activity.mViewPager.setCurrentItem(position);
    }

    final PayDetailActivity activity;

    PayDetailTabListener(PayDetailActivity payDetailactivity)
    {
        activity = payDetailactivity;
    }
}
