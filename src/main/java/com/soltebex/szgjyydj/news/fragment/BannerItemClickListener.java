/*
 * Banner tap listener attached by NewsFragment; onItemClick receives the tapped position, and its
 * body is empty, so taps have no effect.
 */
package com.soltebex.szgjyydj.news.fragment;

import com.yyydjk.library.BannerLayout;

class BannerItemClickListener implements BannerLayout.OnBannerItemClickListener {

    final NewsFragment fragment;

    BannerItemClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {

    }
}
