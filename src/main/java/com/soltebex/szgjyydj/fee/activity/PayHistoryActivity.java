/*
 * Shows the current user's past bills as a sectioned list. initContentView binds views, sets the
 * title, attaches a PayHistoryAdapter over the sections list with an empty-state layout, and then
 * requests history keyed by the user id from UserSession. PayHistoryResponseCallback receives this
 * activity and handles the reply, and bindSections turns bill data into the list's header and item
 * sections.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.fee.adapter.PayHistoryAdapter;
import com.soltebex.szgjyydj.fee.model.BillBean;
import com.soltebex.szgjyydj.fee.model.section.BillSection;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;

import java.util.ArrayList;
import java.util.List;

import app.net.request.ApiRequest;

public class PayHistoryActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Passed to the adapter in initRecycler. bindSections only appends to it and does not refresh
     * the adapter itself.
     */
    List<BillSection> sections = new ArrayList<>();
    PayHistoryAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PayHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getPageId() {
        return R.layout.activity_fee_pay_history;
    }

    @Override
    public void initContentView() {
        ButterKnife.bind(this);
        titleView.setText("历史账单");
        initRecycler();
        requestHistory();
    }

    private void initRecycler() {
        adapter = new PayHistoryAdapter(sections);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_view, rv);
    }

    /**
     * Turns each BillBean into one header section holding its year, followed by one section per
     * quarter item, in input order. Example: two years with 2 and 0 quarters yield header, item,
     * item, header. A null list adds nothing, and a null quarter list adds only the header. The
     * list is never cleared first, so a second call repeats every row.
     */
    void bindSections(List<BillBean> beans) {
        if (beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                BillBean bean = beans.get(i);
                String year = bean.getYear();
                List<BillBean.BillItem> quarters = bean.getQuarter();
                sections.add(new BillSection(true, year));
                if (quarters != null) {
                    for (int j = 0; j < quarters.size(); j++) {
                        sections.add(new BillSection(quarters.get(j)));
                    }
                }
            }
        }
    }

    private void requestHistory() {
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/charge/query.jsp");
        request.putParam("userId", UserSession.getUid(this));
        TokenHandler handler = new TokenHandler();
        handler.send(this, request, new PayHistoryResponseCallback(this));
    }
}
