// Stand-in for the BannerLayout library (com.yyydjk.library, not served): only the members this
// app calls.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of images, from resources or from URLs (loaded with Universal-Image-Loader), with the
 * current page's description along the bottom when it has one. Tapping an image reports its
 * index. Without an exact height it is half as high as it is wide.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager pager;
    private final TextView descView;
    private final List<ImageView> pages = new ArrayList<>();
    private List<String> descs = new ArrayList<>();
    private OnBannerItemClickListener listener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        descView = new TextView(context);
        descView.setTextColor(Color.WHITE);
        descView.setBackgroundColor(0x80000000);
        descView.setVisibility(GONE);
        addView(descView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        // Pages change only by swiping: this stub has no timer and no indicator dots, unlike the
        // library, which can turn pages by itself and show dots.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDesc(position);
            }
        });
    }

    public void setViewRes(ArrayList<Integer> viewRes, ArrayList<String> titles) {
        pages.clear();
        for (int res : viewRes) {
            newPage().setImageResource(res);
        }
        setPages(titles);
    }

    public void setViewUrls(ArrayList<String> urls, ArrayList<String> titles) {
        pages.clear();
        for (String url : urls) {
            ImageLoader.getInstance().displayImage(url, newPage());
        }
        setPages(titles);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    private ImageView newPage() {
        final ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final int position = pages.size();
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(position);
            }
        });
        pages.add(image);
        return image;
    }

    private void setPages(List<String> titles) {
        descs = new ArrayList<>(titles);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showDesc(0);
    }

    private void showDesc(int position) {
        String desc = position < descs.size() ? descs.get(position) : null;
        descView.setText(desc);
        descView.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
