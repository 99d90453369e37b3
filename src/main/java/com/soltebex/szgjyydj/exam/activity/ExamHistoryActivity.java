/*
 * Shows the user's past exams in a list. initContentView binds the views, sends clicks to
 * HistoryItemClickListener and sends a query carrying the session token. HistoryQueryCallback
 * later fills historyItems, which is shared with the adapter and the click listener, and it hides
 * the no-data label. The adapter must wrap this same list object, or notifyDataSetChanged will not
 * show the new rows.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.net.request.ApiRequest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.exam.history.ExamHistoryAdapter;
import com.soltebex.szgjyydj.exam.model.ExamHistoryItem;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.update.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ExamHistoryActivity extends BaseActivity {
    private ListView listView;
    ExamHistoryAdapter adapter;

    @Override
    public int getPageId() {
        return R.layout.activity_exam_history;
    }

    @Override
    public void initContentView() {
        titleView.setText("历史记录");
        initViews();
        setListeners();
        loadHistory();
    }

    TextView noDataView;
    private void initViews() {
        noDataView = (TextView) this.findViewById(R.id.tv_nodata);
        // The no-data label starts visible, and only the callback hides it once at least one item
        // arrives.
        noDataView.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.lv_history);
        adapter = new ExamHistoryAdapter(this, historyItems);
        listView.setAdapter(adapter);
    }

    private void setListeners() {
        listView.setOnItemClickListener(new HistoryItemClickListener(this));
    }


    private void loadHistory() {
        // Clearing first stops a repeated load from appending duplicates to the shared list.
        historyItems.clear();
        ApiRequest request = new TokenRefreshRequest("http://api.exam-service.example:18088/v2/exam/query");
        request.putParam("token", UserSession.getToken(this));
        request.putParam("hospital", "1117");
        request.putParam("app_type", "hospital");
        request.putParam("dept_id", "1052");
        request.putParam("work_id", UserSession.getCardNumber(this));
        new TokenHandler().send(this, request, new HistoryQueryCallback(this));

    }

    /**
     * This list is created when the activity is constructed, so it already exists when initViews
     * hands it to the adapter.
     */
    List<ExamHistoryItem> historyItems = new ArrayList<>();


}
