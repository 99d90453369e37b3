/*
 * Lists the members of one party so the user can pick one and promote them to secretary, or create
 * a new secretary instead. Tapping a row records its uid and position through
 * SecretaryItemClickListener. The submit button, through AssignSecretaryClickListener and its
 * confirm dialog, sends that uid to assignSecretary. The title bar's add button opens
 * AddMemberActivity at level 2, and either a successful promotion or a successful creation ends
 * this screen with result 3.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.net.request.ApiRequest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.adapter.SelectablePartyMemberAdapter;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.ArrayList;
import java.util.List;

public class AddSecretaryActivity extends BaseActivity {

    Button submitButton;
    ListView listView;
    SelectablePartyMemberAdapter adapter;
    List<PartyMember> members = new ArrayList<>();
    String partyId = "";
    /**
     * Stays empty until a row is tapped; the submit listener ignores clicks while it is empty.
     */
    String selectedUid = "";
    int selectedPosition = 0;


    final void assignSecretary(String uid) {
        ApiRequest request = new TokenRefreshRequest("http://api.partybuild.example:18088/v2/party/levelChange.jsp");
        request.putParam("token", UserSession.getToken(this));
        request.putParam("uid", uid);
        // Level 2 promotes the chosen uid to secretary.
        request.putParam("level", 2);
        TokenHandler handler = new TokenHandler();
        handler.send(this, request, new AddSecretaryResultCallback(this));
    }

    private void loadMembers() {
        ApiRequest request = new TokenRefreshRequest("http://api.partybuild.example:18088/v2/party/member");
        request.putParam("token", UserSession.getToken(this));
        request.putParam("id", partyId);
        TokenHandler handler = new TokenHandler();
        handler.send(this, request, new PartyMemberListCallback(this));
    }

    private void setupTitleBar() {
        titleView.setText("任命书记");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new AddSecretaryClickListener(this));
        rightButton.setImageResource(R.mipmap.ic_add);
    }

    private void setupList() {
        submitButton = (Button) findViewById(R.id.bt_addsec1_submit);
        listView = (ListView) findViewById(R.id.lv_add_secretary);
        // The adapter is given this members list object, which PartyMemberListCallback refills in
        // place.
        adapter = new SelectablePartyMemberAdapter(this, members);
        listView.setAdapter(adapter);
    }

    private void setupListeners() {
        submitButton.setOnClickListener(new AssignSecretaryClickListener(this));
        listView.setOnItemClickListener(new SecretaryItemClickListener(this));
    }

    @Override
    public int getPageId() {
        return R.layout.activity_add_secretary;
    }

    @Override
    public void initContentView() {
        partyId = getIntent().getStringExtra("partyId");
        // setupList must find the views before setupListeners attaches to them. loadMembers comes
        // last because its callback uses the adapter.
        setupTitleBar();
        setupList();
        setupListeners();
        loadMembers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the AddMemberActivity started from the add button. Its result 2 means a
        // secretary was created, and it is passed on as 3 so the caller reloads.
        if (requestCode == 1 && resultCode == 2) {
            setResult(3);
            this.finish();
        }
    }
}
