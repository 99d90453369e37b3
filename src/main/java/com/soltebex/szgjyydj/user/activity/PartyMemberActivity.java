/*
 * Lists the members of the user's party in two orderings. The overrides give BaseListActivity its
 * request, its response parser and a PartyMemberAdapter. parseResponse rebuilds allMembers with
 * level "2" members moved to the front, plus a copy sorted by score from highest to lowest.
 * PartyMemberSortClickListener switches the adapter between the two lists, and scoreSorted records
 * which one is shown. A PositionEvent on the EventBus reloads the data, and taps on a row's phone
 * or score views go to PartyMemberChildClickListener.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseListActivity;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.global.event.PositionEvent;
import com.soltebex.szgjyydj.user.adapter.PartyMemberAdapter;
import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.net.request.ApiResponse;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PartyMemberActivity extends BaseListActivity<PartyMember> {
    /**
     * Level-first order from the last reply: level "2" members at the front, all others in server
     * order.
     */
    List<PartyMember> allMembers = new ArrayList<>();
    /**
     * Holds the same members as allMembers, ordered by descending score.
     */
    List<PartyMember> sortedByScore = new ArrayList<>();
    /**
     * True while the adapter shows sortedByScore.
     */
    boolean scoreSorted = false;

    void showDialPrompt(PartyMember member) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("拨号提示");
        builder.setMessage("拨打电话:" + member.getPhone());
        builder.setPositiveButton("拨打", new DialPhoneListener(this, member));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void initSortButton() {
        titleView.setText("党员一览");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.sort);
        rightButton.setOnClickListener(new PartyMemberSortClickListener(this));
    }

    @Override
    protected BaseQuickAdapter<PartyMember, BaseViewHolder> createAdapter(
            List<PartyMember> dataList) {
        return new PartyMemberAdapter(dataList);
    }

    @Override
    protected List<PartyMember> parseResponse(ApiResponse response) {
        List<PartyMember> list = response.getList("members", new PartyMemberListToken(this));
        // The count in the title is the number of members in this reply.
        titleView.setText("党员一览(" + list.size() + ")");
        allMembers.clear();
        sortedByScore.clear();
        for (PartyMember member : list) {
            if (TextUtils.equals(member.getLevel(), "2")) { // Level "2" members go to the top
                // Inserting at index 0 reverses order among level "2" members: server order A, B
                // (both level 2), C becomes B, A, C.
                allMembers.add(0, member);
            } else {
                allMembers.add(member);
            }
        }
        // Copied after the reorder; Collections.sort is stable, so members with equal scores keep
        // their level-first order.
        sortedByScore.addAll(allMembers);
        Collections.sort(sortedByScore, new PartyMemberScoreComparator(this));
        // The level-first list is what the base class receives for display.
        return allMembers;
    }

    @Override
    protected TokenRefreshRequest createRequest() {
        TokenRefreshRequest request = new TokenRefreshRequest(
                "http://api.partyapp.example:18088/v2/party/member");
        // The session token is sent as a request parameter.
        request.putParam("token", UserSession.getToken(this));
        return request;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so the EventBus stops delivering events
        // to this activity once it is destroyed.
        EventBus.getDefault().register(this);
        initSortButton();
        // Clicks on views inside a row are caught by this touch listener; this class installs no
        // handler for clicks on a whole row.
        mRecyclerView.addOnItemTouchListener(new PartyMemberChildClickListener(this));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any PositionEvent posted while the activity is registered reloads the member list through
     * loadData.
     */
    @Subscribe
    public void policyEvent(PositionEvent event) {
        loadData();
    }
}
