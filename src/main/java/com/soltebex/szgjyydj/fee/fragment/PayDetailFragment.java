/*
 * Shows the party's fee bills for one year, quarter and query state, fetched from the server, and
 * lets the user confirm a payment from a list item. queryBills posts the totals as a
 * BillDetailEvent, clears the shared entities list, rebuilds it through showBills (which
 * dispatches on queryState), then tells the adapter to refresh. Some branches also post the listed
 * user ids as JSON in a UserListEvent, or post AllConfirmEvent when the confirmed count matches
 * the server count. A confirm in the dialog either adds a new record or updates an existing one,
 * and both paths re-query on success. createView must run before loadData, because it reads the
 * arguments that the query uses.
 */
package com.soltebex.szgjyydj.fee.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.common.fragment.LazyFragment;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.fee.adapter.PayDetailAdapter;
import com.soltebex.szgjyydj.fee.model.BillDetailBean;
import com.soltebex.szgjyydj.fee.model.event.AllConfirmEvent;
import com.soltebex.szgjyydj.fee.model.event.BillDetailEvent;
import com.soltebex.szgjyydj.fee.model.event.UserListEvent;
import com.soltebex.szgjyydj.fee.model.section.PayDetailEntity;
import com.soltebex.szgjyydj.fee.popup.BillConfirmDialog;

import app.net.request.ApiClient;
import app.net.request.ApiRequest;
import app.net.request.ApiResponse;
import app.util.JsonUtils;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PayDetailFragment extends LazyFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;

    PayDetailAdapter detailAdapter;
    private String queryState;
    /**
     * Backing list owned by the adapter and read by the click handler; it is only cleared and
     * refilled in place, never replaced, so the adapter keeps seeing the same list.
     */
    final List<PayDetailEntity<BillDetailBean>> entities = new ArrayList<>();
    private String year;
    private String quarter;
    /**
     * Totals from the last successful query; count is parsed as an int to decide whether every
     * bill is confirmed.
     */
    String existNum;
    String count;
    String money;

    /**
     * The three argument keys written here are the ones createView reads back; a missing key
     * yields null.
     */
    public static Fragment newInstance(String queryState, String year, String quarter) {
        PayDetailFragment fragment = new PayDetailFragment();
        Bundle b = new Bundle();
        b.putString("queryState", queryState);
        b.putString("year", year);
        b.putString("quarter", quarter);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fee_pay_list, null);
        ButterKnife.bind(this, view);
        // Arguments are read here rather than in loadData, so the query parameters are set before
        // any request is sent.
        queryState = getArguments().getString("queryState");
        year = getArguments().getString("year");
        quarter = getArguments().getString("quarter");
        detailAdapter = new PayDetailAdapter(entities);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRv.setAdapter(detailAdapter);
        // The click position indexes entities directly, so the list order built by showBills is
        // the order the user sees.
        mRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BillDetailBean bean = entities.get(position).getData();
                showConfirmDialog(bean);
            }
        });
        // Shown whenever entities is empty, including after a query returns no data list.
        detailAdapter.setEmptyView(R.layout.layout_empty_view, mRv);
        return view;
    }

    /**
     * A null bean is ignored, so no dialog opens.
     */
    private void showConfirmDialog(final BillDetailBean bean) {
        if (bean != null) {
            BillConfirmDialog billConfirmDialog = new BillConfirmDialog(getActivity(), bean);
            billConfirmDialog.show(getActivity());
            billConfirmDialog.setListener(new BillConfirmDialog.BillConfirmListener() {
                @Override
                public void onConfirmClick(String money, String payType) {
                    // A bill in state "3" has no record to update, so a new record is created with
                    // state "2"; any other state updates the existing record by its id.
                    if (bean.getState().equals("3")) {
                        addBill(money, payType, bean);
                    } else {
                        confirmBill(money, payType, bean);
                    }
                }
            });
        }
    }

    /**
     * Sends the bill id with the chosen pay type and amount; on success it re-queries so the list
     * and totals reflect the change, and on failure it shows the server message and leaves the
     * list as is.
     */
    private void confirmBill(final String money, final String payType, final BillDetailBean bean) {
        ApiRequest apiRequest = new TokenRefreshRequest("http://api.service.example:18088/v2/charge/update.jsp");
        apiRequest.putParam("id", bean.getId());
        apiRequest.putParam("type", payType);
        apiRequest.putParam("money", money);
        TokenHandler tokenHandler = new TokenHandler();
        tokenHandler.send(getActivity(), apiRequest, new ApiClient.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.show(getActivity(), "确认成功");
                //refresh
                queryBills();
            }

            @Override
            public void onFailure(ApiResponse response) {
                ToastUtil.show(getActivity(), response.getErrMsg());
            }
        });
    }

    /**
     * A null list returns at once; because queryBills has already cleared entities, the screen
     * then shows the empty view. A queryState outside "1" to "4" adds nothing.
     */
    private void showBills(ArrayList<BillDetailBean> bills) {
        if (bills == null) {
            return;
        }
        switch (queryState) {
            case "1":
                processMixedBills(bills);
                break;
            case "2":
                addMemberBills(bills);
                break;
            case "3":
                addUnpaidBills(bills);
                break;
            case "4":
                addConfirmedBills(bills);
                break;
        }
    }

    /**
     * Copies the user, party, year and quarter from the bean and sends state "2", so the new
     * record is created already confirmed.
     */
    final void addBill(String money, String payType, BillDetailBean bean) {
        ApiRequest apiRequest = new TokenRefreshRequest("http://api.service.example:18088/v2/charge/add.jsp");
        apiRequest.putParam("userId", bean.getUserId());
        apiRequest.putParam("userName", bean.getUserName());
        apiRequest.putParam("partyId", bean.getPartyId());
        apiRequest.putParam("year", bean.getYear());
        apiRequest.putParam("quarter", bean.getQuarter());
        apiRequest.putParam("money", money);
        apiRequest.putParam("type", payType);
        apiRequest.putParam("state", "2");
        TokenHandler tokenHandler = new TokenHandler();
        tokenHandler.send(getActivity(), apiRequest, new ApiClient.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.show(getActivity(), "确认成功");
                //refresh
                queryBills();
            }

            @Override
            public void onFailure(ApiResponse response) {
                ToastUtil.show(getActivity(), response.getErrMsg());
            }
        });
    }

    /**
     * Splits bills by state and lays them out in this order: the current user's unpaid bills
     * first, then other unpaid bills, then unconfirmed, then confirmed. For example, states [2, 3
     * (own), 1, 3 (other)] give [own 3, other 3, 1, 2]. Own bills go straight to the front of the
     * cleared entities list, so if there are several, the last one found comes first.
     */
    private void processMixedBills(ArrayList<BillDetailBean> bills) {
        final List<String> uids = new ArrayList<>();
        List<PayDetailEntity<BillDetailBean>> unconfirmedBeans = new ArrayList<>();
        List<PayDetailEntity<BillDetailBean>> confirmedBeans = new ArrayList<>();
        List<PayDetailEntity<BillDetailBean>> unpaidBeans = new ArrayList<>();

        for (int i = 0; i < bills.size(); i++) {
            BillDetailBean bean = bills.get(i);
            switch (bean.getState()) {
                case "1":
                    //未确认
                    PayDetailEntity<BillDetailBean> itemUndo = new PayDetailEntity<>(1, bean);
                    unconfirmedBeans.add(itemUndo);
                    break;
                case "2":
                    //已确认
                    PayDetailEntity<BillDetailBean> itemDone = new PayDetailEntity<>(2, bean);
                    confirmedBeans.add(itemDone);
                    break;
                default:
                    //未缴纳
                    if (bean.getUserId().equals(UserSession.getUid(getActivity()))) {
                        PayDetailEntity<BillDetailBean> myBean = new PayDetailEntity<BillDetailBean>(3, bean);
                        entities.add(0, myBean);
                    } else {
                        PayDetailEntity<BillDetailBean> entity = new PayDetailEntity<>(3, bean);
                        unpaidBeans.add(entity);
                    }
                    // Only bills outside states "1" and "2" add their user id, including the
                    // current user's.
                    uids.add(bean.getUserId());
                    break;
            }
        }
        // The comparison uses only confirmed bills. With count "5" and five bills in state "2",
        // AllConfirmEvent is posted.
        if (confirmedBeans.size() == Integer.parseInt(count)) {
            //全部确认
            EventBus.getDefault().post(new AllConfirmEvent());
        }
        entities.addAll(unpaidBeans);
        entities.addAll(unconfirmedBeans);
        entities.addAll(confirmedBeans);
        String json = JsonUtils.toJson(uids);
        EventBus.getDefault().post(new UserListEvent(json));
    }

    /**
     * Every bill is tagged 2 whatever its state. Since entities was cleared first, the size check
     * compares the number of returned bills with count.
     */
    private void addConfirmedBills(ArrayList<BillDetailBean> bills) {
        for (int i = 0; i < bills.size(); i++) {
            BillDetailBean bean = bills.get(i);
            PayDetailEntity<BillDetailBean> item = new PayDetailEntity<>(2, bean);
            entities.add(item);
        }
        if (entities.size() == Integer.parseInt(count)) {
            //全部确认
            EventBus.getDefault().post(new AllConfirmEvent());
        }
    }

    /**
     * Every bill is tagged 1, without checking its state.
     */
    private void addUnpaidBills(ArrayList<BillDetailBean> bills) {
        for (int i = 0; i < bills.size(); i++) {
            BillDetailBean bean = bills.get(i);
            PayDetailEntity<BillDetailBean> item = new PayDetailEntity<>(1, bean);
            entities.add(item);
        }
    }

    /**
     * Every bill is tagged 3, and the current user's bills move to the front. Every bill's user id
     * is collected and posted as JSON.
     */
    private void addMemberBills(ArrayList<BillDetailBean> bills) {
        final List<String> uids = new ArrayList<>();
        for (int i = 0; i < bills.size(); i++) {
            BillDetailBean bean = bills.get(i);
            if (bean.getUserId().equals(UserSession.getUid(getActivity()))) {
                PayDetailEntity<BillDetailBean> myBean = new PayDetailEntity<BillDetailBean>(3, bean);
                entities.add(0, myBean);
            } else {
                PayDetailEntity<BillDetailBean> entity = new PayDetailEntity<>(3, bean);
                entities.add(entity);
            }
            uids.add(bean.getUserId());
        }
        String json = JsonUtils.toJson(uids);
        EventBus.getDefault().post(new UserListEvent(json));
    }

    /**
     * The party id comes from the session, and the period and state from the arguments. On success
     * the event is posted before the list is rebuilt, and the clear, rebuild and notify steps must
     * stay together so the adapter never sees a half-built list. On failure the current list stays
     * as it is.
     */
    final void queryBills() {
        ApiRequest apiRequest = new TokenRefreshRequest("http://api.service.example:18088/v2/charge/queryByPartyAndDate.jsp");
        apiRequest.putParam("partyId", UserSession.getPartyId(getActivity()));
        apiRequest.putParam("year", year);
        apiRequest.putParam("quarter", quarter);
        apiRequest.putParam("queryState", queryState);
        TokenHandler tokenHandler = new TokenHandler();
        tokenHandler.send(getActivity(), apiRequest, new ApiClient.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                existNum = response.getString("existNum");
                count = response.getString("count");
                money = response.getString("money");
                ArrayList<BillDetailBean> bills = response.getList("data", new TypeToken<ArrayList<BillDetailBean>>() {
                });
                EventBus.getDefault().post(new BillDetailEvent(existNum, count, money));
                entities.clear();
                showBills(bills);
                detailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiResponse response) {
                ToastUtil.show(getActivity(), response.getErrMsg());
            }
        });
    }

    @Override
    protected void loadData() {
        setPendingLoad(true);
        // With no query state there is nothing to query, so no request is sent.
        if (TextUtils.isEmpty(queryState)) {
            return;
        }
        queryBills();
    }

}
