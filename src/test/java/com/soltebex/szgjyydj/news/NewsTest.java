/*
 * Tests the home news list and the article screen against seeded server data. openMain builds the
 * main screen, takes the list of the "work" fragment and waits for the first page. rows() leaves
 * out the list's header views, so the banner header never counts as news. dragUpAtBottom imitates
 * load-more: it selects the last row and feeds a down-move-up gesture to the swipe layout that
 * wraps the list. Other tests build NewsAdapter, AttachmentAdapter or the detail screen straight
 * from JSON, and read the WebView's last loaded HTML through its shadow.
 */
package com.soltebex.szgjyydj.news;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.view.MySwipeRefreshLayout;
import com.soltebex.szgjyydj.main.activity.MainActivity;
import com.soltebex.szgjyydj.news.activity.NewsDetailActivity;
import com.soltebex.szgjyydj.news.fragment.NewsFragment;
import com.soltebex.szgjyydj.news.model.News;
import com.soltebex.szgjyydj.news.model.AttachsBean;
import com.soltebex.szgjyydj.ui.adapter.AttachmentAdapter;
import com.soltebex.szgjyydj.ui.adapter.NewsAdapter;
import com.yyydjk.library.BannerLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import app.util.JsonUtils;
import app.util.PrefUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news of the main screen (seed: 23 news in category 7, the newest is 23 with an image and a
 * .doc attachment; 3 banners) and the article screen.
 */
public class NewsTest extends AppTest {

    private ActivityController<MainActivity> screen;
    private NewsFragment fragment;
    private ListView list;

    @After
    public void closeScreen() {
        // Only tests that opened the main screen have a controller to destroy.
        if (screen != null) screen.destroy();
    }

    private void openMain() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        fragment = (NewsFragment) screen.get().getSupportFragmentManager().findFragmentByTag("work");
        list = fragment.getView().findViewById(R.id.lv_question);
        // The first page holds 20 rows. With 23 seeded news, one load-more adds 3 and a second
        // finds nothing left.
        waitUntil(() -> rows() == 20);
    }

    private int rows() {
        // Example: with the banner header, an adapter count of 21 gives 20 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** Scrolls to the last row and drags up there, as the user does to load more. */
    private void dragUpAtBottom() {
        // getCount includes header views, so count - 1 is the last row.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MySwipeRefreshLayout refresh = (MySwipeRefreshLayout) list.getParent();
        long t = SystemClock.uptimeMillis();
        // The finger moves from y 400 to 250, 150 pixels upward, over 100 ms. All three events
        // share one down time, so they form a single gesture.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 250, 0));
    }

    @Test
    public void listShowsRowsLoadsMoreUntilTheEndAndRefreshes() {
        openMain();
        // Position 0 is the banner header, so position 1 is the first news row. The row's second
        // child holds the title, summary and date TextViews, in that order.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
        ViewGroup texts = (ViewGroup) row.getChildAt(1);
        assertEquals("支部换届选举工作完成", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("支部换届选举工作完成，全体党员参加。", ((TextView) texts.getChildAt(1)).getText().toString());
        assertEquals("2026-12-13", ((TextView) texts.getChildAt(2)).getText().toString());

        dragUpAtBottom();
        waitUntil(() -> rows() == 23);
        // Position 23 is the 23rd row after the header and holds news id 1, so rows run newest
        // first.
        assertEquals(1, ((News) list.getItemAtPosition(23)).getNews_id());
        dragUpAtBottom();
        waitUntil(() -> "没有更多数据了".equals(lastToast()));
        assertEquals(23, rows());

        // Calls onRefresh directly, as the pull-down gesture would; the list falls back to the
        // first page of 20.
        fragment.onRefresh();
        waitUntil(() -> rows() == 20);
    }

    @Test
    public void bannerShowsServerImagesAndCachesThem() {
        openMain();
        BannerLayout banner = (BannerLayout) list.findViewById(R.id.banner);
        // The pager is the banner's first child, and its adapter appears only once the banner data
        // has arrived.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // The banner list is cached in preferences under "home_banner" as a string that contains
        // the image names.
        assertTrue(((String) PrefUtils.get(screen.get(), "home_banner", "")).contains("banner1.png"));
    }

    @Test
    public void rowOpensArticleWithImagesAndAttachments() {
        openMain();
        // Row 1 is the newest news, id 23, which has an image and a .doc attachment.
        list.performItemClick(null, 1, 0);
        Intent intent = shadowOf(screen.get()).getNextStartedActivity();
        while (!NewsDetailActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(screen.get()).getNextStartedActivity();
        }
        // The clicked News travels as a Serializable extra under "key_1".
        News news = (News) intent.getSerializableExtra("key_1");
        assertEquals(23, news.getNews_id());

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("新闻详情", detail.titleView.getText().toString());
        waitUntil(() -> shadowOf(webView(detail)).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(webView(detail)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h3 align=\"center\">支部换届选举工作完成</h3>"));
        // Each image is first written with a local asset placeholder; script keyed by the image
        // index (mypic0, obj0) sets the real URL afterwards.
        assertTrue(html.contains("<img id=\"mypic0\" src =\"file:///android_asset/default.jpg\""));
        assertTrue(html.contains("obj0.src = \"http://cloud.service.example/pu/upload/news3.png\""));

        // the attachment row: title under the icon of its file type
        TextView item = (TextView) ((ViewGroup) new AttachmentAdapter(detail, news.getAttachs())
                .getView(0, null, new FrameLayout(detail))).getChildAt(0);
        assertEquals("换届选举工作方案", item.getText().toString());
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the icon above
        // the title. A .doc attachment maps to file_word.
        Drawable top = item.getCompoundDrawables()[1];
        assertEquals(R.mipmap.file_word, shadowOf(top).getCreatedFromResId());
    }

    @Test
    public void rowWithoutPictureAndLinkWithoutExtensionShowDefaultIcons() {
        // A plain Activity is enough context for the adapters; no screen of the app is involved.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The first news has an image URL, the second an empty src.
        java.util.List<News> news = java.util.Arrays.asList(
                JsonUtils.fromJson("{\"img\":[{\"src\":\"http://cloud.service.example/pu/upload/news3.png\"}]}", News.class),
                JsonUtils.fromJson("{\"img\":[{\"src\":\"\"}]}", News.class));
        NewsAdapter adapter = new NewsAdapter(activity, news);
        ViewGroup row = (ViewGroup) adapter.getView(0, null, new FrameLayout(activity));
        android.widget.ImageView image = (android.widget.ImageView) row.getChildAt(0);
        // The first row's image starts as the launcher icon, and the test waits until the loaded
        // picture replaces it.
        waitUntil(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != R.mipmap.ic_launcher);
        // Rebinding the same row view to the news with an empty src must bring the launcher icon
        // back rather than keep the previous picture.
        adapter.getView(1, row, new FrameLayout(activity));
        assertEquals(R.mipmap.ic_launcher, shadowOf(image.getDrawable()).getCreatedFromResId());

        TextView item = (TextView) ((ViewGroup) new AttachmentAdapter(activity, java.util.Collections.singletonList(
                JsonUtils.fromJson("{\"href\":\"/pu/download\"}", AttachsBean.class)))
                .getView(0, null, new FrameLayout(activity))).getChildAt(0);
        // A link with no file extension gets the generic file icon.
        assertEquals(R.mipmap.file, shadowOf(item.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void imageMarkerWithBracketsIsReplaced() {
        // Only news_id is set, so the detail screen has to load the article by that id.
        Intent intent = new Intent().putExtra("key_1", JsonUtils.fromJson("{\"news_id\":28}", News.class));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        waitUntil(() -> shadowOf(webView(detail)).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(webView(detail)).getLastLoadDataWithBaseURL().data;
        // The message argument prints the whole HTML if the check fails.
        assertTrue(html, html.contains("</p><img id=\"mypic0\" src =\"file:///android_asset/default.jpg\""));
    }

    @Test
    public void closedNewsScreenLeavesNoLayoutListenerOnTheWindow() throws Exception {
        openMain();
        // Captured before destroy, so a layout pass can still be dispatched on it afterwards.
        ViewTreeObserver window = list.getViewTreeObserver();
        MySwipeRefreshLayout refresh = (MySwipeRefreshLayout) list.getParent();
        screen.destroy();
        screen = null;
        // Writes -1 into the swipe layout. A layout listener left behind would run on the
        // dispatched pass, so reading -1 back shows that none did.
        refresh.setBannerHeight(-1);
        window.dispatchOnGlobalLayout();
        // The field is private, hence the reflection.
        Field height = MySwipeRefreshLayout.class.getDeclaredField("bannerHeight");
        height.setAccessible(true);
        assertEquals(-1, height.getInt(refresh));
    }

    @Test
    public void missingArticleShowsServerMessage() {
        Intent intent = new Intent().putExtra("key_1", JsonUtils.fromJson("{\"news_id\":999}", News.class));
        Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        // The failure arrives asynchronously, so the test waits for any toast before checking its
        // text.
        waitUntil(() -> lastToast() != null);
        assertEquals("新闻不存在", lastToast());
    }

    private static android.webkit.WebView webView(NewsDetailActivity detail) {
        return detail.findViewById(R.id.webView);
    }
}
