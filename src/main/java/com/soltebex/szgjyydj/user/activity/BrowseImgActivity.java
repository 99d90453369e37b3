/*
 * Pages through the image paths passed in key_1, starting at position key_2, with a counter that
 * shows the current page out of the total. BrowseImgPageListener is given the counter and the
 * list.
 */
package com.soltebex.szgjyydj.user.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.adapter.BigImagePagerAdapter;

import java.util.ArrayList;

/**
 * 浏览大图
 */
public class BrowseImgActivity extends AppCompatActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse_img);
		ViewPager viewPager = (ViewPager) findViewById(R.id.vp_image);
		TextView tvPage = (TextView) findViewById(R.id.tv_page);

		ArrayList<String> imgs = getIntent().getStringArrayListExtra("key_1");
		// A trailing null entry is dropped before paging; the extra must be present and non-empty,
		// or this line throws.
		if (imgs.get(imgs.size() - 1) == null) imgs.remove(imgs.size() - 1);
		int position = getIntent().getIntExtra("key_2", 0);

		viewPager.setAdapter(new BigImagePagerAdapter(this, imgs));
		// The position is zero-based, so starting at 2 with 5 images shows "3/5".
		tvPage.setText((position + 1) + "/" + imgs.size());
		viewPager.setCurrentItem(position);
		viewPager.addOnPageChangeListener(new BrowseImgPageListener(this, tvPage, imgs));
	}
}
