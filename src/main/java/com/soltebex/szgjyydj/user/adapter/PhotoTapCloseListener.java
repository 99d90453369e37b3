package com.soltebex.szgjyydj.user.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapCloseListener implements PhotoViewAttacher.OnPhotoTapListener {
    final BigImagePagerAdapter adapter;

    PhotoTapCloseListener(BigImagePagerAdapter bigImagePagerAdapter) {
        this.adapter = bigImagePagerAdapter;
    }

    public void onPhotoTap(View view, float f, float f2) {
        this.adapter.activity.finish();
    }

    public void onOutsidePhotoTap() {
        this.adapter.activity.finish();
    }
}
