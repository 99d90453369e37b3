/*
 * Shows the members of one party in a swipe-menu list and lets permitted users add and remove
 * members. initContentView reads the party id and name from the intent, sets up the title, list
 * and listeners, then loads the members. The add button starts AddMemberActivity with request 1,
 * and a result of 3 triggers a fresh load. MemberListCallback and MemberDeleteCallback receive the
 * server replies.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import app.net.request.ApiRequest;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.adapter.PartyMemberPhoneAdapter;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.model.Party;
import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 党员管理，所有党员列表，新建，删除
 */
public class AdminMemberActivity extends BaseActivity {

    SwipeMenuListView listView;
    PartyMemberPhoneAdapter adapter;
    List<PartyMember> members = new ArrayList<>();
    String partyId = "";
    String partyName = "";

    /**
     * Members whose level is "2" are inserted at the front and all others are appended, so leaders
     * come first in the reverse of their input order. Example: A(1), B(2), C(2), D(1) becomes C,
     * B, A, D.
     */
    final List<PartyMember> sortLeadersFirst(List<PartyMember> original) {
        List<PartyMember> sorted = new ArrayList<>();
        for (PartyMember member : original) {
            if (TextUtils.equals(member.getLevel(), "2")) {
                sorted.add(0, member);
            } else {
                sorted.add(member);
            }
        }
        return sorted;
    }

    /**
     * position is passed on to MemberDeleteCallback and is not sent to the server.
     */
    final void deleteMember(String uid, final int position) {
        ApiRequest request = new TokenRefreshRequest("http://api.partybuild.example:18088/v2/party/destroy.jsp");
        request.putParam("uid", uid);
        TokenHandler handler = new TokenHandler();
        handler.send(this, request, new MemberDeleteCallback(this, position));
    }

    /**
     * Converts density-independent pixels to whole pixels for the current display, dropping any
     * fraction; at density 2.0, 90 dp gives 180.
     */
    final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }


    private void loadMembers() {
        // The list is emptied and the adapter notified before the request, so old rows disappear
        // while the reload is pending.
        members.clear();
        adapter.notifyDataSetChanged();
        ApiRequest request = new TokenRefreshRequest("http://api.partybuild.example:18088/v2/party/member");
        request.putParam("id", partyId);
        TokenHandler handler = new TokenHandler();
        handler.send(this, request, new MemberListCallback(this));
    }

    private void setupTitle() {
        titleView.setText(partyName);
        Party party = UserSession.getParty(this);
        // Only a session party whose level is 3 gets the add button; for any other level the right
        // button is left as it was.
        if (party.getLevel() == 3) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setImageResource(R.mipmap.ic_add);
            rightButton.setOnClickListener(new AdminMemberAddListener(this));
        }
    }

    private void setupList() {
        listView = (SwipeMenuListView) findViewById(R.id.lv_admin_member);
        adapter = new PartyMemberPhoneAdapter(this, members);
        listView.setAdapter(adapter);
        MemberMenuCreator creator = new MemberMenuCreator(this);
        listView.setMenuCreator(creator);
    }

    private void setupListeners() {
        listView.setOnMenuItemClickListener(new MemberMenuItemClickListener(this));
        listView.setOnItemClickListener(new MemberItemClickListener(this));
    }


    @Override
    public int getPageId() {
        return R.layout.activity_admin_member;
    }

    @Override
    public void initContentView() {
        partyId = getIntent().getStringExtra("partyId");
        partyName = getIntent().getStringExtra("partyName");
        // setupList must come before loadMembers, which calls the adapter's notifyDataSetChanged.
        setupTitle();
        setupList();
        setupListeners();
        loadMembers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 3 comes from AddMemberActivity after it created a member at level 1.
        if (requestCode == 1 && resultCode == 3) {
            loadMembers();
        }
    }
}
