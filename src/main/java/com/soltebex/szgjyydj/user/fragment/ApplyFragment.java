/*
 * Lists the user's own score applications by filling in the hooks of BaseListFragment: a
 * ScoreRecordAdapter over the given list, a request to the score query endpoint with act set to
 * apply, and parsing of the response's data array into Score objects. initViews adds list dividers
 * and a click listener that opens the detail screen for a tapped item.
 */
package com.soltebex.szgjyydj.user.fragment;

import app.net.request.ApiResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.common.fragment.BaseListFragment;
import com.soltebex.szgjyydj.common.view.DividerDecoration;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.user.adapter.ScoreRecordAdapter;
import com.soltebex.szgjyydj.user.model.Score;

import java.util.List;

public class ApplyFragment extends BaseListFragment<Score> {

    @Override
    protected BaseQuickAdapter<Score, BaseViewHolder> createAdapter(List<Score> list) {
        return new ScoreRecordAdapter(list);
    }

    @Override
    protected TokenRefreshRequest getRequestParams() {
        TokenRefreshRequest params = new TokenRefreshRequest("http://api.partyapp.example:18088/v2/score/query.jsp");
        params.putParam("act", "apply");
        return params;
    }

    @Override
    protected List<Score> convertData(ApiResponse apiResponse) {
        return apiResponse.getList("data", new ScoreListType(this));
    }

    @Override
    protected void initViews() {
        baseRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1));
        baseRecyclerView.addOnItemTouchListener(new ApplyItemClickListener(this));
    }
}
