/*
 * Forwards every touch on the pager's surrounding container to the pager and returns whether the
 * pager consumed it, so swipes outside its bounds still change pages.
 */
package com.soltebex.szgjyydj.fee;

import android.view.MotionEvent;
import android.view.View;

class ViewPagerTouchListener implements View.OnTouchListener {
    final FeePayActivity activity;

    ViewPagerTouchListener(FeePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.viewPager.dispatchTouchEvent(event);
    }
}
