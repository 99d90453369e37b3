/*
 * Lists the party branch's fee bills by year and quarter. initContentView binds views, sets the
 * title, builds the list with a PayListAdapter over the sections list, and then requests bills for
 * the branch id held in UserSession. The reply goes to PayListResponseCallback and row touches go
 * to PayListItemClickListener, and both hold this activity.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.fee.adapter.PayListAdapter;
import com.soltebex.szgjyydj.fee.model.BillBean;
import com.soltebex.szgjyydj.fee.model.section.BillSection;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;

import java.util.ArrayList;
import java.util.List;

import app.net.request.ApiRequest;

public class PayListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    List<BillSection> sections = new ArrayList<>();
    PayListAdapter adapter;

    @Override
    public int getPageId() {
        return R.layout.activity_fee_pay_list;
    }

    @Override
    public void initContentView() {
        ButterKnife.bind(this);
        titleView.setText("支部党费账单");
        splitLine.setVisibility(View.GONE);
        initList();
        requestPayList();
    }

    /**
     * Appends one header section per year, then one section per entry of that year's quarter list.
     * Null input adds nothing, and a null quarter list adds only the header. Nothing is cleared
     * first, so repeated calls duplicate the rows.
     */
    final void bindSections(List<BillBean> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                BillBean bean = list.get(i);
                String year = bean.getYear();
                List<BillBean.BillItem> quarter = bean.getQuarter();
                sections.add(new BillSection(true, year));
                if (quarter != null) {
                    for (int j = 0; j < quarter.size(); j++) {
                        sections.add(new BillSection(quarter.get(j)));
                    }
                }
            }
        }
    }

    private void initList() {
        adapter = new PayListAdapter(sections);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Row taps are caught by an item touch listener on the RecyclerView, which holds this
        // activity, not by the adapter.
        rv.addOnItemTouchListener(new PayListItemClickListener(this));
        // Shows the empty-state layout in place of rows while the sections list has no entries.
        adapter.setEmptyView(R.layout.layout_empty_view, rv);
    }

    private void requestPayList() {
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/charge/query2.jsp");
        request.putParam("partyId", UserSession.getPartyId(this));
        TokenHandler handler = new TokenHandler();
        handler.send(this, request, new PayListResponseCallback(this));
    }
}
