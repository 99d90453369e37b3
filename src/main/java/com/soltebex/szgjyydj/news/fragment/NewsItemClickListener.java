/*
 * Opens NewsDetailActivity for a tapped news row, passing the News under the extra key_1 that the
 * activity reads back.
 */
package com.soltebex.szgjyydj.news.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltebex.szgjyydj.news.activity.NewsDetailActivity;
import com.soltebex.szgjyydj.news.model.News;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

    final NewsFragment fragment;

    NewsItemClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the banner header; getItemAtPosition accounts for the header, so position
        // 1 returns the first News.
        if (position > 0) {
            News news = (News) parent.getItemAtPosition(position);
            Intent intent = new Intent(fragment.getActivity(), NewsDetailActivity.class);
            intent.putExtra("key_1", news);
            fragment.startActivity(intent);
        }
    }
}
