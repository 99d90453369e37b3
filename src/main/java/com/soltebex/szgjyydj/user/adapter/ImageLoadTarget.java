/*
 * Glide target for the full-size image on one pager page. Loading runs while the thumbnail and
 * spinner are visible. When the image is ready, both are hidden and the drawable is placed into
 * the zoomable view, so the full image replaces the preview.
 */
package com.soltebex.szgjyydj.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import uk.co.senab.photoview.PhotoView;

class ImageLoadTarget extends SimpleTarget<GlideDrawable> {
    final BigImagePagerAdapter adapter;
    final ImageView thumbView;
    final ProgressBar progressBar;
    final PhotoView photoView;

    ImageLoadTarget(BigImagePagerAdapter adapter, ImageView thumbView, ProgressBar progressBar, PhotoView photoView) {
        this.adapter = adapter;
        this.thumbView = thumbView;
        this.progressBar = progressBar;
        this.photoView = photoView;
    }

    /**
     * Only the ready path is handled here; the thumbnail and progress bar stay as they are until
     * this runs.
     */
    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
        this.thumbView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.photoView.setImageDrawable(glideDrawable);
    }
}
