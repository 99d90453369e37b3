/*
 * Merges a news list reply into NewsFragment's newsList. For a fresh load (loadingMore false) the
 * list is cleared and the reply cached under news plus the category. For a paged load the new
 * items are appended. An empty page during paging shows a no-more-data toast and sets hasMore
 * false, so onLoad stops requesting.
 */
package com.soltebex.szgjyydj.news.fragment;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.JsonUtils;
import app.util.PrefUtils;
import app.util.ToastUtil;
import com.soltebex.szgjyydj.news.model.News;

import java.util.ArrayList;
import java.util.List;

class NewsListCallback implements ResponseListener {

    final NewsFragment fragment;

    NewsListCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        List<News> newsDatas = response.getList("news", new NewsListType(this));
        if (fragment.newsList == null) {
            fragment.newsList = new ArrayList<>();
        }
        if (!fragment.loadingMore) {
            fragment.newsList.clear();
            fragment.adapter.notifyDataSetChanged();
            // The key includes the category, news7 for the default, so each category keeps its own
            // first page; it is written even when the reply list is empty or null.
            PrefUtils.put(fragment.getActivity(), "news" + fragment.category, JsonUtils.toJson(newsDatas));
        }
        if (newsDatas != null && newsDatas.size() > 0) {
            fragment.newsList.addAll(newsDatas);
            fragment.adapter.notifyDataSetChanged();
        } else {
            if (fragment.loadingMore) {
                ToastUtil.show(fragment.getActivity(), "没有更多数据了");
                fragment.hasMore = false;
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {

    }
}
