/*
 * Base for screens that show one list loaded from the server. initContentView sets up a
 * RecyclerView with an empty adapter, lets the subclass add its own views, then loadData sends the
 * subclass's request through TokenHandler. ListLoadCallback receives the reply, fills the adapter
 * with the result of parseResponse and attaches emptyView.
 */
package com.soltebex.szgjyydj.common.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.net.request.ApiResponse;
import app.util.JsonUtils;
import app.util.PrefUtils;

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

public abstract class BaseListActivity<T> extends BaseActivity {

    public BaseQuickAdapter<T, BaseViewHolder> adapter;

    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;

    /**
     * Inflated once in initContentView and attached by ListLoadCallback after every load, so an
     * empty result shows it.
     */
    View emptyView;

    @Override
    public int getPageId() {
        return R.layout.base_activity_list;
    }

    abstract protected BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> data);

    abstract protected void initViews();

    protected void loadData() {
        // A null request from the subclass means nothing is sent and the list stays empty.
        TokenRefreshRequest request = createRequest();
        if (request == null) {
            return;
        }
        new TokenHandler().send(this, request, new ListLoadCallback(this));
    }

    protected abstract TokenRefreshRequest createRequest();

    protected abstract List<T> parseResponse(ApiResponse response);

    @Override
    public void initContentView() {
        ButterKnife.bind(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // Starts with an empty list; data arrives later through setNewData.
        adapter = createAdapter(new ArrayList<T>());
        mRecyclerView.setAdapter(adapter);
        // Inflated against the RecyclerView's parent to get matching layout params, but not
        // attached to it.
        emptyView = getLayoutInflater().inflate(R.layout.base_empty, (ViewGroup) mRecyclerView.getParent(), false);
        initViews();
        loadData();
    }

    protected void saveList(String key, List<T> list) {
        // Stores the list as a JSON string in preferences under the given key.
        PrefUtils.put(this, key, JsonUtils.toJson(list));
    }

    protected void setAdapterData(List<T> data) {
        // Null data leaves the current list unchanged.
        if (data == null) {
            return;
        }
        adapter.setNewData(data);
    }
}
