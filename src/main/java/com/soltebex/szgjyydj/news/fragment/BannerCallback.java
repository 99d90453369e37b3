/*
 * Handles the banner carousel reply for NewsFragment with a cache fallback. On success the data
 * list is stored as JSON under the preference key home_banner and handed to updateBanner. On
 * failure the last cached JSON, if any, is parsed back and shown; with no cache the banner stays
 * as it is.
 */
package com.soltebex.szgjyydj.news.fragment;

import android.text.TextUtils;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;
import app.util.JsonUtils;
import app.util.PrefUtils;
import com.soltebex.szgjyydj.main.model.HomeBannerBean;

import java.util.List;

class BannerCallback implements ResponseListener {

    final NewsFragment fragment;

    BannerCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        List<HomeBannerBean> dataList = response.getList("data", new BannerListType(this));
        PrefUtils.put(fragment.getActivity(), "home_banner", JsonUtils.toJson(dataList));
        // A null list here makes updateBanner fall back to the built-in images.
        fragment.updateBanner(dataList);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFailure(ApiResponse response) {
        String json = (String) PrefUtils.get(fragment.getActivity(), "home_banner", "");
        if (!TextUtils.isEmpty(json)) {
            List<HomeBannerBean> data = JsonUtils.fromJson(json, new CachedBannerListType(this));
            fragment.updateBanner(data);
        }
    }
}
