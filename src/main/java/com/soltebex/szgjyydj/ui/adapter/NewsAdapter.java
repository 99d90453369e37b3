/*
 * Binds news items into list rows: a thumbnail from the first image, then title, summary and time.
 * The thumbnail goes through the shared Universal Image Loader singleton with one set of display
 * options that this adapter builds lazily. Before each bind, any pending load for the row's image
 * view is cancelled. Rows with no usable image get the launcher icon set directly, without the
 * loader.
 */
package com.soltebex.szgjyydj.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.common.core.util.ImageLoadListeners;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter2.ViewHolderAdapter;
import com.soltebex.szgjyydj.common.model.ViewHolder;
import com.soltebex.szgjyydj.news.model.News;

import java.util.List;

public class NewsAdapter extends ViewHolderAdapter<News> {
    public NewsAdapter(Context context, List<News> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_item;
    }

    /**
     * Built on first use by getImageOptions and reused for every row of this adapter.
     */
    private DisplayImageOptions imageOptions;

    /**
     * The loading, empty-URI and failure placeholders are all the launcher icon. Results are
     * cached in memory and on disk.
     */
    private DisplayImageOptions getImageOptions() {
        if (imageOptions == null) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.showImageOnLoading(R.mipmap.ic_launcher);
            builder.showImageForEmptyUri(R.mipmap.ic_launcher);
            builder.showImageOnFail(R.mipmap.ic_launcher);
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            // A corner radius of 0 leaves the corners square.
            builder.displayer(new RoundedBitmapDisplayer(0));
            imageOptions = builder.build();
        }
        return imageOptions;
    }

    @Override
    protected void bindItem(ViewHolder holder, int position) {
        News news = items.get(position);
        // A recycled row's pending load must not land on this row.
        ImageLoader.getInstance().cancelDisplayTask(holder.mImageView_1);
        // Null or empty image lists, and an empty first src, show the launcher icon.
        if (news.getImg() == null || news.getImg().size() <= 0) {
            holder.mImageView_1.setImageResource(R.mipmap.ic_launcher);
        } else {
            // Only the first image in the list is ever shown; any later ones are ignored.
            if (!TextUtils.isEmpty(news.getImg().get(0).getSrc())) {
                ImageLoader.getInstance().displayImage(news.getImg().get(0).getSrc(),
                        holder.mImageView_1, getImageOptions(), ImageLoadListeners.getDefault());
            } else {
                holder.mImageView_1.setImageResource(R.mipmap.ic_launcher);
            }
        }
        // Text fields are set on every bind, so a recycled row never keeps the previous item's
        // text.
        holder.mTextView_1.setText(news.getTitle());
        holder.mTextView_2.setText(news.getSummary());
        holder.mTextView_3.setText(news.getTime());
    }
}
