/*
 * Closes the image browser when the user taps either on the photo or outside it, calling finish on
 * the adapter's activity.
 */
package com.soltebex.szgjyydj.user.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapCloseListener implements PhotoViewAttacher.OnPhotoTapListener {
    final BigImagePagerAdapter adapter;

    PhotoTapCloseListener(BigImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onPhotoTap(View view, float x, float y) {
        this.adapter.activity.finish();
    }

    public void onOutsidePhotoTap() {
        this.adapter.activity.finish();
    }
}
