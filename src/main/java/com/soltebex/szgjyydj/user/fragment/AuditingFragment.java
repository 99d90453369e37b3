/*
 * Lists score applications for review, in one of two modes chosen by a status integer. newInstance
 * stores status in the fragment arguments, and onCreate reads it back into a field that
 * createAdapter, convertData and AuditingItemClickListener all use, so the fragment should be
 * built through newInstance. Every mode sends act set to check to the score query endpoint; status
 * only picks which array of the response is read. While registered, a ReloadEvent posted on the
 * default EventBus makes the list reload.
 */
package com.soltebex.szgjyydj.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import app.net.request.ApiResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.common.fragment.BaseListFragment;
import com.soltebex.szgjyydj.common.view.DividerDecoration;
import com.soltebex.szgjyydj.global.event.ReloadEvent;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.user.adapter.AuditingAdapter;
import com.soltebex.szgjyydj.user.model.Score;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuditingFragment extends BaseListFragment<Score> {

    /**
     * Package-private so AuditingItemClickListener can read it at click time and forward it as
     * key_1.
     */
    int status;

    public static AuditingFragment newInstance(int status) {
        AuditingFragment fragment = new AuditingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_1", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was not created through newInstance, and
        // this line would then throw.
        status = getArguments().getInt("key_1");
    }

    @Override
    protected BaseQuickAdapter<Score, BaseViewHolder> createAdapter(List<Score> list) {
        return new AuditingAdapter(list, status);
    }

    @Override
    protected TokenRefreshRequest getRequestParams() {
        TokenRefreshRequest params = new TokenRefreshRequest("http://api.partyapp.example:18088/v2/score/query.jsp");
        params.putParam("act", "check");
        return params;
    }

    @Override
    protected List<Score> convertData(ApiResponse apiResponse) {
        // status 1 reads the unchecked list, any other status the checked one
        return apiResponse.getList(status == 1 ? "uncheck" : "check",
                status == 1 ? new AuditingUncheckedListType(this) : new AuditingCheckedListType(this));
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so the two calls must stay paired;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        baseRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1));
        baseRecyclerView.addOnItemTouchListener(new AuditingItemClickListener(this));
    }

    @Subscribe
    public void onAuditingScoreEvent(ReloadEvent event) {
        reload();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
