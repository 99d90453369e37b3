/*
 * A base fragment that shows a list fetched from the server once the fragment is visible.
 * createView inflates the layout, binds the RecyclerView and installs the subclass adapter over an
 * empty list. LazyFragment later calls loadData, which asks the subclass for a request and sends
 * it through TokenHandler with a BaseListFragmentCallback. That callback fills the adapter via
 * convertData, or on failure calls showError. Subclasses supply the adapter, the request, the
 * conversion, and extra setup in initViews, which runs after the adapter is attached.
 */
package com.soltebex.szgjyydj.common.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.net.request.ApiResponse;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.view.MyLinearLayoutManager;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends LazyFragment {
    private static final String LOG_TAG = BaseListFragment.class.getName();
    /** 列表Adapter */
    protected BaseQuickAdapter<T, BaseViewHolder> listAdapter;
    /** 列表RecyclerView */
    @BindView(R.id.recyclerView)
    protected RecyclerView baseRecyclerView;
    /** 空数据视图 */
    View emptyView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_list, container, false);
        // Binding must come before any use of baseRecyclerView, since ButterKnife fills that field
        // from the inflated view.
        ButterKnife.bind(this, view);
        baseRecyclerView.setHasFixedSize(true);
        baseRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        listAdapter = createAdapter(new ArrayList<T>());
        baseRecyclerView.setAdapter(listAdapter);
        // The parent is passed only so the layout params fit the list's container; the view is
        // attached later, as the adapter's empty view.
        emptyView = inflater.inflate(R.layout.base_empty, (ViewGroup) baseRecyclerView.getParent(), false);
        initViews();
        return view;
    }

    /** 创建列表的Adapter */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> list);

    /** 将请求结果转换为列表数据 */
    protected abstract List<T> convertData(ApiResponse apiResponse);

    /** 请求失败错误处理 */
    protected void showError(ApiResponse apiResponse) {
        // Null data empties the list so the empty view shows under the error toast.
        listAdapter.setNewData(null);
        listAdapter.setEmptyView(emptyView);
        Toast.makeText(getActivity(), apiResponse.getErrMsg(), Toast.LENGTH_SHORT).show();
    }

    /** 加载页面列表数据 */
    @Override
    protected void loadData() {
        TokenRefreshRequest request = getRequestParams();
        // tryLoad has already cleared its pending and first-load flags, so a null request is not
        // retried until reload() or a new view.
        if (request == null) {
            Log.e(LOG_TAG, "未设置请求参数");
            return;
        }
        new TokenHandler().send(getActivity(), request, new BaseListFragmentCallback(this));
    }

    /** 重新加载列表数据（不可见时等到可见再加载） */
    public void reload() {
        // The pending flag lets tryLoad run after the first load; if the fragment is hidden or has
        // no view, the flag stays set and the next markVisible or onCreateView performs the load.
        setPendingLoad(true);
        tryLoad();
    }

    /** 返回列表的请求参数，为null时不发起请求 */
    protected abstract TokenRefreshRequest getRequestParams();

    protected abstract void initViews();
}
