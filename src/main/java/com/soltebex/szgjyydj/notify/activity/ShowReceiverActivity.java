/*
 * Screen listing who confirmed a pushed message. On setup it reads the message id from the intent
 * and requests the confirm list for it. ReceiverListLoadCallback, given this activity, handles the
 * response.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.widget.ListView;

import app.net.request.ApiRequest;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;

public class ShowReceiverActivity extends BaseActivity {
    ListView receiverList;
    private String messageId;

    private void loadConfirmList() {
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/push/confirm_list.jsp");
        request.putParam("nid", messageId);
        new TokenHandler().send(ShowReceiverActivity.this, request, new ReceiverListLoadCallback(this));
    }

    @Override
    public int getPageId() {
        return R.layout.activity_show_receiver;
    }

    @Override
    public void initContentView() {
        titleView.setText("确认人员列表");
        receiverList = (ListView) findViewById(R.id.lv_receiver);
        // Must be read before loadConfirmList, which sends it as the nid parameter; a missing
        // extra leaves it null.
        messageId = getIntent().getStringExtra("id");
        loadConfirmList();
    }
}
