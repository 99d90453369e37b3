/*
 * Lists the current user's branch-transfer records. It fills the BaseListFragment hooks with a
 * TransferAdapter, a request to the migrate endpoint carrying the session token read from
 * UserSession each time the request is built, and parsing of the response's list array into
 * RecordData objects.
 */
package com.soltebex.szgjyydj.user.fragment;

import app.net.request.ApiResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.common.fragment.BaseListFragment;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.adapter.TransferAdapter;
import com.soltebex.szgjyydj.user.model.RecordData;

import java.util.List;

public class TransferFragment extends BaseListFragment<RecordData> {
    @Override
    protected BaseQuickAdapter<RecordData, BaseViewHolder> createAdapter(List<RecordData> list) {
        return new TransferAdapter(list);
    }

    @Override
    protected TokenRefreshRequest getRequestParams() {
        TokenRefreshRequest params = new TokenRefreshRequest("http://api.partyapp.example:18088/v2/migrate/my");
        params.putParam("token", UserSession.getToken(getActivity()));
        return params;
    }

    @Override
    protected List<RecordData> convertData(ApiResponse apiResponse) {
        return apiResponse.getList("list", new TransferRecordListType(this));
    }

    /**
     * Empty on purpose for this list: no dividers and no item click handling are added.
     */
    @Override
    protected void initViews() {

    }
}
