/*
 * WebViewClient for the news detail page that loads every requested link in the same WebView.
 */
package com.soltebex.szgjyydj.news.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsDetailWebClient extends WebViewClient {

    final NewsDetailActivity activity;

    NewsDetailWebClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 控制页面中跳转，否则新闻点击其他网页时会调用系统浏览器
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true marks the navigation as handled here, so only this explicit loadUrl runs.
        view.loadUrl(url);
        return true;
    }
}
