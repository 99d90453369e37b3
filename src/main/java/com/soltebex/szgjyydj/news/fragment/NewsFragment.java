/*
 * Shows a ListView of news for one category, with a banner carousel as its header. onCreateView
 * inflates the views, then initView wires the adapter and fires the first banner and list requests
 * before bindListeners attaches the refresh, load, click and layout listeners. BannerCallback and
 * NewsListCallback write back into the package-visible fields newsList, adapter, loadingMore and
 * hasMore and call updateBanner. Pull-to-refresh resets paging and reloads both; loading more
 * sends the last item's id as max_id.
 */
package com.soltebex.szgjyydj.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import app.net.request.ApiRequest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.view.MySwipeRefreshLayout;
import com.soltebex.szgjyydj.ui.adapter.NewsAdapter;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.main.model.HomeBannerBean;
import com.soltebex.szgjyydj.news.model.News;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻 Fragment
 */
public class NewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, MySwipeRefreshLayout.OnLoadListener {

    private View rootView;
    private ViewTreeObserver treeObserver;
    /**
     * Package-visible so BannerHeightListener can read headerView's bottom and set the banner
     * height on refreshLayout.
     */
    MySwipeRefreshLayout refreshLayout;
    View headerView;
    private ListView listView;
    private BannerLayout bannerLayout;

    /**
     * 新闻
     */
    int category = 7;
    /**
     * Built on this exact newsList instance in initView; NewsListCallback adds to the list in
     * place and calls notifyDataSetChanged.
     */
    NewsAdapter adapter;
    List<News> newsList = new ArrayList<>();
    /**
     * banner
     */
    private ArrayList<Integer> bannerResIds = new ArrayList<>();
    /**
     * Server banner URLs fill bannerUrls and the bundled defaults fill bannerResIds; bannerDescs
     * is cleared on both paths and refilled with one empty caption per image.
     */
    private ArrayList<String> bannerUrls = new ArrayList<>();
    private ArrayList<String> bannerDescs = new ArrayList<>();
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * 下拉刷新上拉加载
     */
    boolean loadingMore = false;
    int pageIndex = 0;
    /**
     * Set false by NewsListCallback when a paged request returns nothing; onRefresh sets it back
     * to true.
     */
    boolean hasMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_news, container, false);
        // Inflated with no parent because addHeaderView in initView attaches it; it must exist
        // before initView, which finds the banner inside it.
        headerView = inflater.inflate(R.layout.news_headview, null);
        initView(rootView);
        // Must run before bindListeners, which registers globalLayoutListener; otherwise a null
        // listener would be registered.
        initGlobalLayoutListener();
        bindListeners();
        return rootView;
    }

    private void initGlobalLayoutListener() {
        globalLayoutListener = new BannerHeightListener(this);
    }

    /**
     * banner
     */
    void updateBanner(List<HomeBannerBean> datas) {
        // A null list selects the four bundled images; a non-null list, even an empty one, shows
        // only the URLs it holds.
        if (datas == null) {// default
            bannerResIds.clear();
            bannerDescs.clear();
            int[] ids = new int[]{
                    R.mipmap.banner4,
                    R.mipmap.banner01,
                    R.mipmap.banner02,
                    R.mipmap.banner03,
            };
            for (int id : ids) {
                bannerResIds.add(id);
                bannerDescs.add("");
            }
            bannerLayout.setViewRes(bannerResIds, bannerDescs);
        } else {
            bannerUrls.clear();
            bannerDescs.clear();
            // Each bean adds its url plus an empty caption, keeping bannerUrls and bannerDescs the
            // same length.
            for (int i = 0; i < datas.size(); i++) {
                bannerUrls.add(datas.get(i).getUrl());
                bannerDescs.add("");
            }
            bannerLayout.setViewUrls(bannerUrls, bannerDescs);
        }
    }

    private void requestBanner() {
        ApiRequest apiRequest = new TokenRefreshRequest("http://api.service.example:18088/v2/carousel/carousel.jsp");
        apiRequest.removeToken();
        apiRequest.setShowDialog(false);
        // BannerCallback caches or restores the reply and calls updateBanner.
        new TokenHandler().send(getActivity(), apiRequest, new BannerCallback(this));
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        listView.setOnItemClickListener(new NewsItemClickListener(this));
        treeObserver = listView.getViewTreeObserver();
        // The banner-height listener is registered on the ListView's own tree observer.
        treeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        bannerLayout.setOnBannerItemClickListener(new BannerItemClickListener(this));
    }

    private void initView(View view) {
        refreshLayout = (MySwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        bannerLayout = (BannerLayout) headerView.findViewById(R.id.banner);
        listView = (ListView) view.findViewById(R.id.lv_question);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        adapter = new NewsAdapter(getActivity(), newsList);
        // The header is added before setAdapter because ListView before Android 4.4 rejects
        // headers added after an adapter is set.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        // With loadingMore false, the first list reply replaces the list and is cached.
        loadingMore = false;
        requestBanner();
        requestNewsList();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoad() {
        // Paging starts only once at least 20 items are shown, so a first page shorter than 20
        // never triggers load-more; when hasMore is false the flag is still set but no request
        // goes out.
        if (newsList != null && newsList.size() >= 20) {
            loadingMore = true;
            if (hasMore) {
                requestNewsList();
            }
        }
        // The loading indicator is cleared at once, not when the reply arrives.
        refreshLayout.setLoading(false);
    }

    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public void onRefresh() {
        // Resetting loadingMore makes the next reply replace the list and omits max_id from the
        // request.
        loadingMore = false;
        hasMore = true;
        requestBanner();
        requestNewsList();
        // The spinner is hidden immediately, before either reply arrives.
        refreshLayout.setRefreshing(false);
    }

    /**
     * 新闻请求
     */
    public void requestNewsList() {
        ApiRequest apiRequest = new TokenRefreshRequest("http://api.service.example:18088/v2/news/list");
        apiRequest.removeToken();
        apiRequest.putParam("category", category);
        apiRequest.setShowDialog(false);
        // The last shown item's id is sent as max_id; a list ending in news id 120 sends
        // max_id=120.
        if (loadingMore && newsList.size() > 0) {
            apiRequest.putParam("max_id", newsList.get(newsList.size() - 1).getNews_id());
        }
        // NewsListCallback merges or replaces newsList according to loadingMore.
        new TokenHandler().send(getActivity(), apiRequest, new NewsListCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception here, such as getActivity() returning null after detachment, is swallowed
        // so destruction continues.
        try {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        } catch (Exception e) {
        }
    }
}
