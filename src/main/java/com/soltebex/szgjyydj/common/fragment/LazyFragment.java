/*
 * Defers a fragment's data loading until its view exists and it is visible. Visibility arrives
 * either through onHiddenChanged (show/hide transactions) or setUserVisibleHint (pager pages),
 * both routed to markVisible or markInvisible. onCreateView resets firstLoad and marks the view
 * created. tryLoad is the one gate to loadData, and it clears its flags before loading so one
 * trigger yields one load.
 */
package com.soltebex.szgjyydj.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载fragment，可见时才加载数据
 */

public abstract class LazyFragment extends Fragment {
    /**
     * 是否首次加载
     */
    private boolean firstLoad = true;
    /**
     * 是否对用户可见
     */
    private boolean visibleToUser;
    /**
     * 是否初始化了view
     */
    private boolean viewCreated;
    /**
     * 是否处于等待加载状态
     */
    private boolean pendingLoad = false;

    //创建页面视图
    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    //用来处理启动参数
    public void handleArguments(Bundle bundle) {
    }

    public void setPendingLoad(boolean pendingLoad) {
        this.pendingLoad = pendingLoad;
    }

    /**
     * 加载数据的实现
     */
    protected abstract void loadData();

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    protected void tryLoad() {
        // For a pager page built off-screen, onCreateView reaches here with visibleToUser false,
        // so nothing loads; the later setUserVisibleHint(true) passes all three checks and loads
        // once.
        if (isViewCreated() && isVisibleToUser() && (pendingLoad || isFirstLoad())) {
            pendingLoad = false;
            firstLoad = false;
            loadData();
        }
    }

    /**
     * 标记当前为不可见
     */
    protected void markInvisible() {
        visibleToUser = false;
    }

    /**
     * 标记当前为可见，并且加载数据
     */
    protected void markVisible() {
        visibleToUser = true;
        tryLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // handleArguments is skipped when arguments are absent or empty.
        if (null != bundle && bundle.size() > 0) {
            handleArguments(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset for each new view, so a view recreated after onDestroyView loads its data again.
        firstLoad = true;
        View view = createView(inflater, container, savedInstanceState);
        viewCreated = true;
        tryLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // While false, visibility changes do not load until the next onCreateView.
        viewCreated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            markVisible();
        } else {
            markInvisible();
        }
    }

    /**
     * 判断是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass rather than trusting the argument.
        if (getUserVisibleHint()) {
            markVisible();
        } else {
            markInvisible();
        }
    }
}
