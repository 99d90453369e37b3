/*
 * Shows one of two message lists, chosen by isSender, and reloads it from the server. The messages
 * list is shared: the adapter renders it, MessageListCallback clears and refills it, and
 * MessageItemClickListener reads from it by position. Call setIsSender before onCreateView,
 * because the adapter mode and the first request both read it there. The static countListener is
 * shared by every instance, and the callback reports to it only for the received list.
 */
package com.soltebex.szgjyydj.notify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.net.request.ApiRequest;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter3.MessageAdapter;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.notify.model.Message;
import com.soltebex.szgjyydj.update.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：isSender 0 收到的消息，1 发送的消息
 */
public class MessageFragment extends Fragment {
    /**
     * Static, so the last listener set applies to all instances and stays until replaced.
     */
    static CountListener countListener;
    private ListView listView;
    MessageAdapter adapter;
    List<Message> messages = new ArrayList<>();
    int isSender;

    /**
     * 未确认消息数的监听（个人中心）
     */
    public interface CountListener {
        void onCountChanged(int count);
    }

    public static void setCountListener(CountListener listener) {
        countListener = listener;
    }

    public void setIsSender(int isSender) {
        this.isSender = isSender;
    }

    /**
     * 从网络获取消息列表
     */
    public void loadData() {
        // Skips the request when the fragment is not attached, since both the uid lookup and the
        // handler need an activity.
        if (getActivity() == null)
            return;
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/push/list.jsp");
        request.putParam("uid", UserSession.getUid(getActivity()));
        request.putParam("is_sender", isSender);
        new TokenHandler().send(getActivity(), request, new MessageListCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        listView = (ListView) rootView.findViewById(R.id.lv_message);
        adapter = new MessageAdapter(getActivity(), messages);
        adapter.setMode(isSender);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        // Runs each time the view is created, so coming back to the fragment also refreshes the
        // list.
        loadData();
        return rootView;
    }

    /**
     * 详情页确认消息后（14）刷新列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any child result of 14 triggers a reload.
        if (resultCode == 14)
            loadData();
    }
}
