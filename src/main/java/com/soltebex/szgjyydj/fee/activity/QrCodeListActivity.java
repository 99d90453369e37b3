/*
 * Shows the branch's payment QR codes in a two-column grid. initContentView binds views, sets the
 * title, and attaches a CodeListAdapter over the codes list with a grid decoration and an
 * empty-state layout. It then requests the images for the branch id stored in UserSession.
 * QrCodeListResponseCallback receives this activity and handles the reply, and nothing in this
 * class fills codes itself.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.fee.adapter.CodeListAdapter;
import com.soltebex.szgjyydj.fee.popup.QrCodeGridDecoration;
import com.soltebex.szgjyydj.fee.model.CodeBean;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;

import java.util.ArrayList;
import java.util.List;

import app.net.request.ApiRequest;

public class QrCodeListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRV;

    List<CodeBean> codes = new ArrayList<>();
    CodeListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, QrCodeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getPageId() {
        return R.layout.activity_code_list;
    }

    @Override
    public void initContentView() {
        ButterKnife.bind(this);
        titleView.setText("我的收款码");
        splitLine.setVisibility(View.GONE);

        adapter = new CodeListAdapter(this, codes);
        mRV.setLayoutManager(new GridLayoutManager(this, 2));
        mRV.addItemDecoration(new QrCodeGridDecoration());
        mRV.setAdapter(adapter);

        adapter.setEmptyView(R.layout.layout_empty_view, mRV);

        requestQrCodes();
    }

    private void requestQrCodes() {
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/charge/queryImg.jsp");
        // Keyed by the branch id, as in the bill list, rather than by the user id used for
        // history.
        request.putParam("partyId", UserSession.getPartyId(this));
        TokenHandler handler = new TokenHandler();
        handler.send(this, request, new QrCodeListResponseCallback(this));
    }

}
