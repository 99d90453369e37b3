/*
 * Shows one news article inside a WebView. initContentView reads the News passed under the extra
 * key_1, configures the WebView and calls requestNewsDetail, which sends the article id through
 * TokenHandler with a NewsDetailCallback that hands the raw reply to loadNews. loadNews parses the
 * article and rewrites its HTML so each image placeholder shows a bundled default image. It then
 * appends a script that swaps in each real image once it has downloaded. The lifecycle overrides
 * pause, resume and tear down the WebView assigned in initContentView.
 */
package com.soltebex.szgjyydj.news.activity;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.net.request.ApiRequest;
import app.util.JsonUtils;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.news.model.News;
import com.soltebex.szgjyydj.news.model.NewsImage;

import java.util.List;

import org.json.JSONObject;

/**
 * 新闻详情
 */
public class NewsDetailActivity extends BaseActivity {

    protected WebView webView;
    private News news;

    /**
     * 获取页面布局ID
     */
    @Override
    public int getPageId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initContentView() {
        titleView.setText("新闻详情");
        // The News comes from the launching intent under key_1, put there by
        // NewsItemClickListener; its id is read at once and again by requestNewsDetail.
        news = (News) getIntent().getSerializableExtra("key_1");
        Log.e("id", news.getNews_id() + "");
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);// 开启js支持
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 直接从网络获取,不使用缓存
        webView.getSettings().setDomStorageEnabled(true);
        // 播放音频，多媒体需要用户手动？设置为false为可自动播放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {// (After Android 4.2)
            // setMediaPlaybackRequiresUserGesture exists only from API 17, so the version check
            // keeps older releases from calling it.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // 支持插件
        webView.getSettings()
                .setPluginState(WebSettings.PluginState.ON);
        // 设置setWebChromeClient对象
        webView.setWebChromeClient(new WebChromeClient());
        // 允许js自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Link taps are routed through NewsDetailWebClient, which loads them in this same WebView.
        webView.setWebViewClient(new NewsDetailWebClient(this));
        // Only the id of the intent's News is used here; the full body arrives asynchronously and
        // is rendered by loadNews.
        requestNewsDetail();
    }

    /**
     * 加载新闻
     */
    @SuppressWarnings("unchecked")
    final boolean loadNews(String content) {
        // The reply may wrap the article in a news object; if so its JSON replaces content,
        // otherwise the exception is printed and the original string is parsed as the article
        // itself.
        try {
            JSONObject jsonObject = new JSONObject(content);
            jsonObject = jsonObject.getJSONObject("news");
            if (jsonObject != null) {
                content = jsonObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        News news = JsonUtils.fromJson(content, News.class);
        // A null parse result leaves the page untouched and returns false; both callbacks in this
        // package ignore the return value.
        if (news == null) {
            return false;
        }
        List<NewsImage> imageList = news.getImg();
        content = news.getContent();
        StringBuilder jsb = new StringBuilder("<script type=\"text/javascript\">\n");
        // Every bare <p> tag gets an inline 18px font size and 150% line height; tags that already
        // carry attributes do not match.
        content = content.replaceAll("<p>", "<p style=\"font-size:18px;line-height:150%\">");
        for (int i = 0; imageList != null && i < imageList.size(); i++) {
            // 图片替换
            content = content.replace(imageList.get(i).getRef(), "<img id=\"mypic" + i + "\" " +
                    "src =\"file:///android_asset/default.jpg\" width =\"100%\" height=\"auto\" />");
            jsb.append("var obj" + i + " = new Image();\n");
            jsb.append("obj" + i + ".onload=function(){\n");
            jsb.append("document.getElementById(\"mypic" + i + "\").src=this.src;\n");
            jsb.append("}\n");
            // jsString escapes the source so it cannot end the quoted literal or the surrounding
            // script block.
            jsb.append("obj" + i + ".src = \"" + jsString(imageList.get(i).getSrc()) + "\";\n");
        }
        jsb.append("</script>\n");// javaScript异步加载图片（图片后加载）
        // The title is HTML-encoded, and String.valueOf turns a null title into the text null; the
        // body is inserted unencoded so its markup renders.
        String htmlText = String.format("<h3 align=\"center\">%s</h3><p>%s</p>",
                TextUtils.htmlEncode(String.valueOf(news.getTitle())), content);
        htmlText += jsb.toString();
        // Replaces whatever the WebView showed before with the page built here in memory, declared
        // as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null); // 重新载入
        return true;
    }

    private static String jsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '<': sb.append("\\u003c"); break;
                case '>': sb.append("\\u003e"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 请求新闻详情
     */
    protected void requestNewsDetail() {
        ApiRequest apiRequest = new TokenRefreshRequest("http://api.service.example:18088/v2/news/article");
        apiRequest.removeToken();
        apiRequest.putParam("news_id", news.getNews_id());
        // NewsDetailCallback receives the reply and forwards its raw body to loadNews.
        new TokenHandler().send(this, apiRequest, new NewsDetailCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放资源
        webView.loadUrl("about:blank");
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses timers for all WebViews in the process, not just this one, so
        // onResume must call resumeTimers to undo it.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }
}
