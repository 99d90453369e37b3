/*
 * Screen for picking the branch to transfer into. When the base activity builds the content view,
 * the list gets its item click handler. A token-refreshing request then asks the server for
 * parties tied to the session's party id, and the reply goes to ChoosePartyLoadCallback.
 */
package com.soltebex.szgjyydj.user.activity;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.common.view.PinnedSectionListView;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.model.ChooseParty;

import app.net.request.ApiRequest;

public class ChoosePartyActivity extends BaseActivity {
    PinnedSectionListView partyListView;

    ChooseParty chooseParty;

    @Override
    public int getPageId() {
        return R.layout.activity_choose_party;
    }

    @Override
    public void initContentView() {
        titleView.setText("选择迁入地支部");
        // partyListView is assigned only in initListView, so this must run before anything that
        // reads the field.
        initListView();
        loadParties();
    }

    private void initListView() {
        partyListView = (PinnedSectionListView) findViewById(R.id.lv_select_party);
        partyListView.setOnItemClickListener(new ChoosePartyItemClickListener(this));
    }

    /**
     * Public, so it can be called again from outside to reload the list. The query is keyed by the
     * party id held in the user session.
     */
    public void loadParties() {
        ApiRequest request = new TokenRefreshRequest("http://api.partyapp.example:18088/v2/party/query");
        request.putParam("id", UserSession.getPartyId(this));
        new TokenHandler().send(this, request, new ChoosePartyLoadCallback(this));
    }
}
