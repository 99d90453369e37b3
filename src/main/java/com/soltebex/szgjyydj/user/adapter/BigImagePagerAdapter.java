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

    public BigImagePagerAdapter(BrowseImgActivity browseImgActivity, ArrayList<String> arrayList) {
        this.activity = browseImgActivity;
        this.imageUrls = arrayList;
    }

    public int getCount() {
        return this.imageUrls.size();
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.pager_big_image, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_thumb);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        PhotoView photoView = (PhotoView) inflate.findViewById(R.id.pv_image);
        photoView.setOnPhotoTapListener(new PhotoTapCloseListener(this));
        String str = this.imageUrls.get(i);
        if (str.startsWith("http://")) {
            Glide.with(this.activity).load("http://cloud.service.example/pu/thumb.php?name=" + str.substring(str.lastIndexOf("/") + 1)).dontAnimate().into(imageView);
            Glide.with(this.activity).load(this.imageUrls.get(i)).dontAnimate().into(new ImageLoadTarget(this, imageView, progressBar, photoView));
        } else {
            imageView.setVisibility(8);
            progressBar.setVisibility(8);
            Glide.with(this.activity).load(this.imageUrls.get(i)).into(photoView);
        }
        viewGroup.addView(inflate);
        return inflate;
    }

    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
