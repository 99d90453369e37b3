/*
 * On every global layout pass, reads the header view's bottom coordinate and passes it to the
 * refresh layout's setBannerHeight.
 */
package com.soltebex.szgjyydj.news.fragment;

import android.view.ViewTreeObserver;

class BannerHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final NewsFragment fragment;

    BannerHeightListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        int height = fragment.headerView.getBottom();
        fragment.refreshLayout.setBannerHeight(height);
    }
}
