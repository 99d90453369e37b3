/*
 * Lists all secretaries, highest score first, in a swipe-menu list and reloads the list whenever
 * it may have changed. loadSecretaries clears the list and fetches it again, and
 * SecretaryListCallback sorts the reply with sortByScore and appends it. Reloads happen after
 * removeSecretary succeeds, after AddSecretaryActivity returns result 3 on request 1, and on any
 * PositionEvent posted to the default EventBus while this activity is registered. openAddSecretary
 * starts the appointment page for the party of a given row.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.content.Intent;
import android.util.TypedValue;

import app.net.request.ApiRequest;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.admin.model.Secretary;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.global.event.PositionEvent;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.adapter.SecretaryAdapter;
import com.soltebex.szgjyydj.update.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 书记一览界面
 */
public class AdminSecretaryActivity extends BaseActivity {


    private SwipeMenuListView listView;
    SecretaryAdapter adapter;
    List<Secretary> secretaries = new ArrayList<>();

    /**
     * 移除一个书记
     *
     * @param uid 等级变更对象uid（党员 或 书记）
     */
    void removeSecretary(String uid) {
        // Demotion reuses the level-change call with level 1; SecretaryRemoveCallback reloads the
        // list on success.
        ApiRequest request = new TokenRefreshRequest("http://api.partybuild.example:18088/v2/party/levelChange.jsp");
        request.putParam("token", UserSession.getToken(this));
        request.putParam("level", 1);// 1 党员/2 书记
        request.putParam("uid", uid);
        TokenHandler handler = new TokenHandler();
        handler.send(this, request, new SecretaryRemoveCallback(this));
    }


    void sortByScore(List<Secretary> secretaries) {
        // Sorts the list in place, in descending order of score, using SecretaryScoreComparator.
        Collections.sort(secretaries, new SecretaryScoreComparator(this));
    }

    /**
     * The same conversion as in AdminMemberActivity; at density 1.5, 60 dp becomes 90 px.
     */
    final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    final void loadSecretaries() {
        // Clearing here keeps reloads from duplicating rows, because SecretaryListCallback only
        // appends.
        secretaries.clear();
        adapter.notifyDataSetChanged();
        ApiRequest request = new TokenRefreshRequest("http://api.partybuild.example:18088/v2/party/secretary.jsp");
        request.putParam("token", UserSession.getToken(this));
        TokenHandler handler = new TokenHandler();
        handler.send(this, request, new SecretaryListCallback(this));
    }

    private void setupList() {
        listView = (SwipeMenuListView) findViewById(R.id.lv_admin_sec);
        SecretaryMenuCreator creator = new SecretaryMenuCreator(this);
        adapter = new SecretaryAdapter(this, secretaries);
        listView.setAdapter(adapter);
        listView.setMenuCreator(creator);
    }

    private void setupListeners() {
        listView.setOnMenuItemClickListener(new SecretaryMenuItemClickListener(this));
    }


    @Override
    public int getPageId() {
        return R.layout.activity_admin_secretary;
    }

    /**
     * 从点击条目的position打开任命书记页
     */
    public void openAddSecretary(int position) {
        Intent intent = new Intent(this, AddSecretaryActivity.class);
        // Adding "" turns the party id into a string, since AddSecretaryActivity reads it with
        // getStringExtra.
        intent.putExtra("partyId", secretaries.get(position).getParty_id() + "");
        startActivityForResult(intent, 1);
    }

    @Override
    public void initContentView() {
        // This pairs with the unregister in onDestroy, so events stop reaching the activity once
        // it is destroyed.
        EventBus.getDefault().register(this);
        titleView.setText("书记一览");
        setupList();
        setupListeners();
        loadSecretaries();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 3) {
            loadSecretaries();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onSubScoreEvent(PositionEvent event) {
        loadSecretaries();
    }

}
