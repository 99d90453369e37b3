/*
 * A SwipeRefreshLayout that also asks for more items when its ListView child is pulled up at the
 * bottom, and that blocks pull-to-refresh near a banner at the top. The ListView is found on first
 * layout, and this layout becomes its scroll listener. dispatchTouchEvent records the down and
 * move raw Y. A load starts from onScroll or on release when the last item shows, no load is
 * running and the finger went up at least the touch slop. The caller ends a load with
 * setLoading(false), which removes the footer and resets the coordinates.
 */
package com.soltebex.szgjyydj.common.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.soltebex.szgjyydj.R;

/**
 * 支持ListView上拉加载更多的SwipeRefreshLayout
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout implements
        AbsListView.OnScrollListener {
    private int touchSlop;
    private ListView listView;
    private View footerView;
    /**
     * Blocks a second load until setLoading(false) is called.
     */
    private boolean loading = false;
    //按下坐标
    private int startY;
    //Banner View高度
    private int bannerHeight = 1;
    //移动坐标
    private int moveY;
    //移动过程中的最大Y坐标
    private int maxY = 0;
    private OnLoadListener loadListener;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        footerView = LayoutInflater.from(context).inflate(R.layout.view_refreshfood, null, false);
    }

    /**
     * 判断列表是否滚动到底部
     */
    private boolean isListAtBottom() {
        return listView != null && listView.getAdapter() != null && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // onScroll also fires during a fling, so a load can start before the finger lifts.
        if (canLoadMore()) {
            startLoading();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * 布局时查找ListView
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        // Looked up on layout because XML children are not yet added in the constructor; they
        // follow the refresh spinner that SwipeRefreshLayout adds there.
        super.onLayout(changed, left, top, right, bottom);
        // Looked up on layout because XML children are not yet added in the constructor; they
        // follow the refresh spinner that SwipeRefreshLayout adds there.
        if (listView == null) {
            findListView();
        }
    }

    /**
     * 获取ListView
     */
    private void findListView() {
        // If several children are ListViews, the last one found is kept.
        for (int i = 0; i < getChildCount(); i++) {
            final View childView = getChildAt(i);
            if (childView instanceof ListView) {
                listView = ((ListView) childView);
                listView.setOnScrollListener(this);
                Log.d("View", "### 找到listview");
            }
        }
    }

    /**
     * 是否滑动到最上面
     */
    private boolean isListAtTop() {
        // True only when the item at position 0 is the first visible one.
        return listView != null && listView.getAdapter() != null && listView.getFirstVisiblePosition() < 1;
    }

    /**
     * 进行上拉加载
     */
    private void startLoading() {
        // Without a listener nothing is marked loading, so later gestures can still trigger.
        if (loadListener != null) {
            setLoading(true);
            loadListener.onLoad();
        }
    }

    public boolean canLoadMore() {
        return isListAtBottom() && !loading && isDraggedUp();
    }

    /**
     * 判断上拉是否超过阈值
     */
    private boolean isDraggedUp() {
        // Raw Y shrinks upward: startY 800, moveY 760 and slop 24 give 40 >= 24, a pull up.
        return (startY - moveY) >= touchSlop;
    }

    /**
     * 设置Banner高度
     */
    public void setBannerHeight(int height) {
        this.bannerHeight = height;
    }

    /**
     * 进行事件的一次分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下的坐标
                startY = (int) ev.getRawY();
                //点击的位置Y坐标
                int downY = (int) ev.getY();
                //如果Y坐标小于Banner高度，并且listview已经滑动到最顶端时，请求父控件不要拦截事件
                if (downY < bannerHeight && isListAtTop()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    //默认允许拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //移动时的坐标
                moveY = (int) ev.getRawY();
                // maxY is the lowest finger point of this gesture so far; it is reset on release.
                maxY = moveY > maxY ? moveY : maxY;
                // Refresh is off while the list is at the top, the finger is at its lowest point
                // so far, and it is less than half the banner height below the start. With
                // bannerHeight 400, a drag of 150px down disables refresh, 250px enables it. With
                // the default 1, half is 0, so only upward moves disable it.
                if (isListAtTop() && (moveY - startY < bannerHeight / 2) && maxY <= moveY) {
                    setEnabled(false);
                } else {
                    setEnabled(true);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                maxY = 0;
                // Covers a release after a drag that onScroll did not catch because the list did
                // not scroll.
                if (canLoadMore()) {
                    startLoading();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // The superclass always receives the event after this bookkeeping.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (this.loading) {
            // Needs the ListView found in onLayout; the footer shows the loading state below the
            // last item.
            listView.addFooterView(footerView);
        } else {
            listView.removeFooterView(footerView);
            // Zeroed so the next gesture's isDraggedUp starts from no movement.
            startY = 0;
            moveY = 0;
        }
    }
    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
