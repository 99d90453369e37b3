/*
 * Lets the user pick message recipients from party groups in an expandable list, with a search box
 * that switches to a flat list of matching members. Selection is kept in string tags on groups and
 * members: "1" means selected, and "0" or empty means not selected. The title-bar counter is
 * recomputed from those tags after each change. The data comes either from AddmessageActivity's
 * static chosenReceiver, shown as one expanded group, or from a network load whose endpoint
 * depends on the user's party level. onScroll keeps a pinned group header over the list and pushes
 * it up as the next group's header arrives.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.request.ApiRequest;
import app.util.JsonUtils;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter3.ChooseReceiverAdapter;
import com.soltebex.szgjyydj.adapter3.ReceiverMemberAdapter;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.common.view.CleanableEditText;
import com.soltebex.szgjyydj.module.util.CharacterParser;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.notify.model.ChooseReceiver;
import com.soltebex.szgjyydj.update.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择通知人
 */
public class ChooseReceiverActivity extends BaseActivity implements AbsListView.OnScrollListener {
    //头布局分组的标题view
    private ImageView itemIcon;
    private TextView itemText;
    private ImageView itemCheck;
    private LinearLayout itemLayout; //头布局：item布局
    private RelativeLayout headerLayout; //头布局

    CleanableEditText searchEdit;
    RelativeLayout contentLayout;

    ExpandableListView groupListView;
    ChooseReceiverAdapter groupAdapter;
    /**
     * Handed to groupAdapter in initViews; it is changed in place with clear and add, and each
     * change is followed by notifyDataSetChanged.
     */
    List<ChooseReceiver> receivers = new ArrayList<>();

    //包含所有人员的筛选列表
    ListView memberListView;
    ReceiverMemberAdapter memberAdapter;
    /**
     * Handed to memberAdapter in initViews; filterMembers clears and refills this same list.
     */
    List<ChooseReceiver.PartyMembers> filteredMembers = new ArrayList<>();

    private LinearLayout bottomLayout;
    private TextView emptyView;

    InputMethodManager inputMethodManager;
    private CharacterParser characterParser;

    /**
     * Group whose name the pinned header shows; it is -1 until onScroll first sees a group, and
     * CollapseGroupListener reads it when clicked.
     */
    int selectedGroup = -1; //头布局分组位置
    boolean enabled = true;
    /**
     * Height of a group row, measured in onScroll when a group row is at the top; while it is 0
     * the pinned-header positioning is skipped.
     */
    private int groupHeaderHeight;
    /**
     * 0 means not yet measured; it is filled on the first scroll-state change, after layout has
     * run.
     */
    private int bottomHeight = 0;

    /**
     * 获取选中人员列表
     */
    final List<ChooseReceiver.PartyMembers> getSelectedMembers(List<ChooseReceiver> receivers) {
        // Walks every member of every group and keeps those tagged "1". Group tags are ignored, so
        // a group counts only through its members, and the result follows group order, then member
        // order.
        List<ChooseReceiver.PartyMembers> selected = new ArrayList<>();
        for (ChooseReceiver receiver : receivers)
            for (ChooseReceiver.PartyMembers member : receiver.getPartyMemberses()) {
                // A null or empty tag counts as unselected.
                if (!TextUtils.isEmpty(member.getTag()) && member.getTag().equals("1"))
                    selected.add(member);
            }
        return selected;
    }

    /**
     * 按关键字筛选出符合要求的人员
     */
    void filterMembers(List<ChooseReceiver> receivers, String key) {
        // Clearing first makes each call replace the previous results instead of appending to
        // them; characterParser must already be set by initContentView.
        filteredMembers.clear();
        // A member matches if its upper-cased name contains key, or if its spelling from
        // characterParser, upper-cased, starts with the upper-cased key. For example, a spelling
        // of "zhangsan" matches key "zh". A person listed in two groups is added twice.
        for (ChooseReceiver receiver : receivers) {
            for (ChooseReceiver.PartyMembers member : receiver.getPartyMemberses()) {
                //筛选出中文和拼音的匹配结果
                if (member.getName().toUpperCase().indexOf(key) != -1 ||
                        characterParser.getSpelling(member.getName()).toUpperCase().startsWith(key.toUpperCase()))
                    filteredMembers.add(member);
            }
        }
        // The empty view is shown for zero matches and hidden otherwise; notifying memberAdapter
        // is left to the caller.
        emptyView.setVisibility(filteredMembers.size() == 0 ? View.VISIBLE : View.GONE);
    }

    //因为每次更新数据源的时候，原先的tag都会丢失。所以更新数据源的同时，要将被选中的人员存在他原来数据源中。
    void syncTags(List<ChooseReceiver> receivers, List<ChooseReceiver.PartyMembers> members) {
        // Copies the tag of each entry in members onto every entry in receivers with the same uid,
        // so a choice made in the filtered list reaches each group the person is in. Null tags are
        // stored as "". The cost is groups × members × selections; for example, 3 groups of 20
        // with 10 selections is 600 uid comparisons.
        for (int i = 0; i < receivers.size(); i++) {
            for (int j = 0; j < receivers.get(i).getPartyMemberses().size(); j++) {
                for (ChooseReceiver.PartyMembers mem : members)
                    if (TextUtils.equals(receivers.get(i).getPartyMemberses().get(j).getUid(), mem.getUid())) {
                        receivers.get(i).getPartyMemberses().get(j).setTag(mem.getTag() == null ? "" : mem.getTag());
                    }
            }
        }
    }

    String joinUids(List<ChooseReceiver.PartyMembers> members) {
        // Serializes the uids with JsonUtils in the order of members, keeping duplicates.
        List<String> ids = new ArrayList<>();
        for (ChooseReceiver.PartyMembers member : members) {
            ids.add(member.getUid());
        }
        return JsonUtils.toJson(ids);
    }

    /**
     * 用来刷新Header布局数据的方法，目前为空。
     */
    private void refreshHeader(boolean isDown) {
    }

    /**
     * 拼接选中人员的姓名，超过两人时显示总人数
     */
    final String getReceiverNames(List<ChooseReceiver.PartyMembers> members) {
        // An empty list passes both checks and reaches get(0) on the last line, so callers pass at
        // least one member. Three or more members give the first two names plus the total, e.g.
        // five members A, B, … give "A B等5人".
        if (members.size() == 1)
            return members.get(0).getName();
        if (members.size() == 2)
            return members.get(0).getName() + " " + members.get(1).getName();
        return members.get(0).getName() + " " + members.get(1).getName() + "等" + members.size() + "人";
    }

    /**
     * 获取除掉自己外的其他人员
     */
    final List<ChooseReceiver.PartyMembers> excludeSelf(List<ChooseReceiver.PartyMembers> members) {
        // Drops the logged-in user's uid and the uid "-1" and keeps every other member in its
        // original order.
        List<ChooseReceiver.PartyMembers> others = new ArrayList<>();

        String uid = UserSession.getUid(this);
        for (ChooseReceiver.PartyMembers m : members) {
            if (!TextUtils.equals(m.getUid(), uid) && !TextUtils.equals(m.getUid(), "-1"))
                others.add(m);
        }
        return others;
    }

    /**
     * 头布局：title bar
     */
    private void setupTitleBar() {
        // The counter starts at 0 and is rewritten as "完成(n)" whenever the selection changes.
        titleView.setText("选择联系人");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("完成(0)");
    }

    private void initViews() {
        //初始化分组ExpandableListView
        groupListView = (ExpandableListView) findViewById(R.id.explv_choose_receiver);
        //设置没有组列表指示器
        groupListView.setGroupIndicator(null);
        //监听滚动事件
        groupListView.setOnScrollListener(this);
        groupAdapter = new ChooseReceiverAdapter(this, receivers);
        groupListView.setAdapter(groupAdapter);
        itemLayout = (LinearLayout) findViewById(R.id.item_layout);
        itemIcon = (ImageView) findViewById(R.id.item_im_icon);
        itemText = (TextView) findViewById(R.id.item_tv_text);
        itemCheck = (ImageView) findViewById(R.id.item_check);
        // The pinned header always shows its check icon but starts hidden; onScroll decides when
        // it appears.
        itemCheck.setVisibility(View.VISIBLE);
        itemLayout.setVisibility(View.GONE);
        searchEdit = (CleanableEditText) findViewById(R.id.cleanET_choose_receive);

        memberListView = (ListView) findViewById(R.id.lv_choose_receiver);
        memberAdapter = new ReceiverMemberAdapter(ChooseReceiverActivity.this, filteredMembers);
        memberListView.setAdapter(memberAdapter);

        headerLayout = (RelativeLayout) findViewById(R.id.rlayout_choose_receiver2);
        contentLayout = (RelativeLayout) findViewById(R.id.rlayout_choose_receiver);
        bottomLayout = (LinearLayout) findViewById(R.id.lLayout_choose_receiver);
        emptyView = (TextView) findViewById(R.id.tv_no_data);
    }

    /**
     * Must run after initViews, because every view that gets a listener is found there; each
     * listener receives this activity.
     */
    private void initListeners() {
        groupListView.setOnChildClickListener(new ExpandableChildClickListener(this));
        itemCheck.setOnClickListener(new SelectAllClickListener(this));
        rightTextView.setOnClickListener(new ConfirmSelectionClickListener(this));

        memberListView.setOnItemClickListener(new ReceiverItemClickListener(this));
        searchEdit.addTextChangedListener(new ReceiverSearchTextWatcher(this));
        searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        contentLayout.setOnClickListener(new ClearSearchClickListener(this));
        memberListView.setOnTouchListener(new HideKeyboardTouchListener(this));
    }

    @Override
    public int getPageId() {
        return R.layout.activity_choose_receiver;
    }

    /**
     * 分组点击方法，只能对每个组里面的所有人员操作。
     */
    public void toggleGroup(int groupPosition) {
        // Flips the group tag: empty or "0" becomes "1" and tags every member "1"; otherwise the
        // group and all its members become "0". Member selections are overwritten all at once, so
        // a group tagged "0" with 2 of 5 members selected becomes all 5 selected. The pinned
        // header's check icon is updated to match.
        if (TextUtils.isEmpty(receivers.get(groupPosition).getTag()) || receivers.get(groupPosition).getTag().equals("0")) {
            receivers.get(groupPosition).setTag("1");
            itemCheck.setImageResource(R.mipmap.ic_check_true);
            for (int j = 0; j < receivers.get(groupPosition).getPartyMemberses().size(); j++)
                receivers.get(groupPosition).getPartyMemberses().get(j).setTag("1");
        } else {
            receivers.get(groupPosition).setTag("0");
            itemCheck.setImageResource(R.mipmap.ic_check_false);
            for (int j = 0; j < receivers.get(groupPosition).getPartyMemberses().size(); j++)
                receivers.get(groupPosition).getPartyMemberses().get(j).setTag("0");
        }

        groupAdapter.notifyDataSetChanged();
        // The counter counts selected members across all groups, not groups.
        rightTextView.setText("完成(" + getSelectedMembers(receivers).size() + ")");
    }

    /**
     * 从网络获取通知人员名单列表
     */
    public void loadReceivers() {
        ApiRequest request;
        // Party levels "3" and "4" use the secretary endpoint keyed by token; every other level
        // uses the member endpoint keyed by party id. Both requests go through TokenHandler to
        // ReceiverLoadCallback.
        if ("3".equals(UserSession.getPartyLevel(this)) || "4".equals(UserSession.getPartyLevel(this))) {
            request = new TokenRefreshRequest("http://api.service.example:18088/v2/party/secretary.jsp");
            request.putParam("token", UserSession.getToken(this));
        } else {
            request = new TokenRefreshRequest("http://api.service.example:18088/v2/party/member");
            request.putParam("id", UserSession.getPartyId(this));
        }
        new TokenHandler().send(ChooseReceiverActivity.this, request, new ReceiverLoadCallback(this));
    }

    @Override
    public void initContentView() {
        setupTitleBar();
        initViews();
        initListeners();

        // When chosenReceiver is set, it becomes the only group instead of loading from the
        // network, the check icon reflects its group tag, and group 0 is expanded to show its
        // members.
        if (AddmessageActivity.chosenReceiver == null) {
            loadReceivers();
        } else {
            receivers.clear();
            receivers.add(AddmessageActivity.chosenReceiver);
            groupAdapter.notifyDataSetChanged();
            //展示默认被选中的用户
            rightTextView.setText("完成(" + getSelectedMembers(receivers).size() + ")");
            if (!TextUtils.isEmpty(AddmessageActivity.chosenReceiver.getTag()) && AddmessageActivity.chosenReceiver.getTag().equals("1"))
                itemCheck.setImageResource(R.mipmap.ic_check_true);
            groupListView.expandGroup(0);
        }
        // characterParser is assigned only here, after views and listeners exist, so filtering
        // depends on this method having finished.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        characterParser = CharacterParser.getInstance();
    }

    /**
     * 滚动监听事件，
     * view：被滚动的view、firstVisibleItem：第一个可视见的item、visibleItemCount：可见的元素个数、totalItemCount：总元素个数
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ExpandableListView listView = (ExpandableListView) view;
        int firstVisPos = listView.pointToPosition(0, 0);//伸缩表的显示位置
        // No item at the top-left pixel, as with an empty list, leaves nothing to pin.
        if (firstVisPos == AdapterView.INVALID_POSITION)
            return;

        long packedPos = listView.getExpandableListPosition(firstVisPos);//group的长整形位置
        int childPos = ExpandableListView.getPackedPositionChild(packedPos);//getPackedPositionChild:所需要的孩子节点的位置，如果group-only返回-1
        int groupPos = ExpandableListView.getPackedPositionGroup(packedPos);//所需要的孩子节点所在组的位置
        // When a group row is at the top, its height is recorded and the pinned copy is hidden
        // because the real header is visible; when a child row is at the top, the pinned header is
        // shown.
        if (childPos == -1) {
            groupHeaderHeight = listView.getChildAt(firstVisPos - listView.getFirstVisiblePosition()).getHeight();
            itemLayout.setVisibility(View.GONE);
        } else {
            itemLayout.setVisibility(View.VISIBLE);
        }

        // Until a group row has been measured, there is no height to offset by.
        if (groupHeaderHeight == 0)
            return;

        // A new click listener is attached only when the top group changes; it reads selectedGroup
        // when clicked.
        if (groupPos != selectedGroup) {
            selectedGroup = groupPos;
            itemLayout.setOnClickListener(new CollapseGroupListener(this, listView));
        }
        if (selectedGroup == -1)
            return;

        // Probes the row one header-height below the top; if it belongs to another group, that
        // group's header is pushing in, so sndPos becomes its top edge.
        int sndPos = groupHeaderHeight; //sndPos：标识滚动距离
        int nextPos = listView.pointToPosition(0, sndPos);
        if (nextPos == AdapterView.INVALID_POSITION)
            return;
        int nextGroupPos = ExpandableListView.getPackedPositionGroup(listView.getExpandableListPosition(nextPos));
        if (nextGroupPos != selectedGroup) {
            View nextView = listView.getChildAt(nextPos - listView.getFirstVisiblePosition());
            sndPos = nextView.getTop();
        }

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) itemLayout.getLayoutParams();
        // topMargin = -(height − sndPos). With a height of 60 and the next header's top at 20, the
        // margin is -40, sliding the pinned header up. With no new group near, sndPos equals the
        // height and the margin is 0.
        mlp.topMargin = -(groupHeaderHeight - sndPos);
        itemLayout.setLayoutParams(mlp);
        // groupPos from this pass equals selectedGroup after the update above.
        itemText.setText("" + receivers.get(groupPos).getBranch_name());

        refreshHeader(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // bottomLayout's height is captured only once.
        if (bottomHeight == 0) {
            bottomHeight = bottomLayout.getMeasuredHeight();
        }
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: //滚动停止
                // Idle at the very top: the first position is 0 and its row sits flush at y = 0.
                if (groupListView.getFirstVisiblePosition() == 0 && groupListView.getChildAt(0).getTop() == 0) {
                    refreshHeader(true);
                }
                break;
        }
    }
}
