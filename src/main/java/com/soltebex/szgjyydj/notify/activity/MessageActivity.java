/*
 * Message hub screen with two tabs, received and sent, each a MessageFragment paged by a
 * ViewPager. initContentView enables the EventBus, registers a receiver for a local action, builds
 * the title bar and tabs, and cancels all notifications this app has shown. When a
 * MessageSentEvent arrives, the activity rebroadcasts it under that action so
 * SendBroadcastReceiver can react. The receiver registered in initContentView is unregistered in
 * onDestroy.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter.MessageFragmentPagerAdapter;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.module.event.MessageSentEvent;
import com.soltebex.szgjyydj.notify.fragment.MessageFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MessageActivity extends BaseActivity {
    MessageFragmentPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Used for both the IntentFilter and the outgoing Intent; the two must match for the receiver
     * to fire.
     */
    private final String broadcastAction = "发送广播";
    private BroadcastReceiver broadcastReceiver;

    public MessageActivity() {
        super();
        // Created once in the constructor so that the same instance is registered in
        // registerBroadcast and unregistered in onDestroy.
        broadcastReceiver = new SendBroadcastReceiver(this);
    }

    private void setupTitleBar() {
        titleView.setText("消息推送");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.ic_add);
        rightButton.setOnClickListener(new OpenAddMessageClickListener(this));
    }

    private void initTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout_admin);
        viewPager = (ViewPager) findViewById(R.id.viewpage_admin);
        tabLayout.setVisibility(View.VISIBLE);
        String[] titles = {"收到的消息", "发送的消息"};
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            titleList.add(titles[i]);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(titles[i]);
            tabLayout.addTab(tab);
            MessageFragment fragment = new MessageFragment();
            //is_sender 表明是接收还是发送
            fragment.setIsSender(i);
            fragmentList.add(fragment);
        }
        pagerAdapter = new MessageFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);
        tabLayout.setBackgroundResource(R.color.Personal_bg);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);  //使TabLayout样式合适，占全屏
        viewPager.setAdapter(pagerAdapter);
        // Links tab selection and page swipes in both directions.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    @Override
    public int getPageId() {
        return R.layout.activity_admin_party;
    }

    /**
     * 注册发送消息的广播
     */
    public void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(broadcastAction);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void initContentView() {
        enableEventBus();
        registerBroadcast();
        setupTitleBar();
        initTabs();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs on every entry to this screen.
        notificationManager.cancelAll();
    }

    /**
     * 消息发送成功后发出广播，刷新收发两个列表
     */
    @Subscribe
    public void onMessageSent(MessageSentEvent event) {
        // Turns the bus event into a broadcast of broadcastAction, which the receiver registered
        // in registerBroadcast picks up.
        sendBroadcast(new Intent(broadcastAction));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadcast and must pass the same receiver instance.
        unregisterReceiver(broadcastReceiver);
    }
}
