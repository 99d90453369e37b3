/*
 * Pages through a list of image strings full-screen, one zoomable PhotoView per page, and closes
 * the activity on any tap. A string with the plain http prefix first gets a small thumbnail and a
 * spinner, then the full image through ImageLoadTarget, which swaps them out when loading ends.
 * Any other string, including one starting with https, hides both and loads straight into the
 * PhotoView.
 */
package com.soltebex.szgjyydj.user.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.activity.BrowseImgActivity;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class BigImagePagerAdapter extends PagerAdapter {
    final BrowseImgActivity activity;
    private final ArrayList<String> imageUrls;

    public BigImagePagerAdapter(BrowseImgActivity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    public int getCount() {
        return this.imageUrls.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated view itself, as returned from instantiateItem, so an
        // identity check is enough.
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.activity.getLayoutInflater().inflate(R.layout.pager_big_image, container, false);
        ImageView thumbView = (ImageView) view.findViewById(R.id.iv_thumb);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.pv_image);
        photoView.setOnPhotoTapListener(new PhotoTapCloseListener(this));
        String url = this.imageUrls.get(position);
        if (url.startsWith("http://")) {
            // The thumbnail request uses only the text after the last slash of the full address as
            // its name parameter.
            Glide.with(this.activity).load("http://cloud.service.example/pu/thumb.php?name=" + url.substring(url.lastIndexOf("/") + 1)).dontAnimate().into(thumbView);
            Glide.with(this.activity).load(url).dontAnimate().into(new ImageLoadTarget(this, thumbView, progressBar, photoView));
        } else {
            thumbView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            Glide.with(this.activity).load(url).into(photoView);
        }
        // The page must be added to the container here; destroyItem removes the same view object
        // again.
        container.addView(view);
        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
