/*
 * Shows the personal centre: a ListView whose header holds the user's name, avatar and score view,
 * above menu entries whose icons and titles depend on the party level (1 to 4). On creation it
 * builds the header and loads the cached user and party from preferences. It then registers itself
 * as PersonalInfoActivity's static refresh listener and as MessageFragment's count listener, and
 * reloads. A reload requests fresh user info and rebuilds the menu. When either the user or the
 * party is missing, it returns to MainActivity, posts a LogoutEvent and finishes.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.util.ImageDisplayUtil;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.global.event.LogoutEvent;
import com.soltebex.szgjyydj.main.activity.LoginActivity;
import com.soltebex.szgjyydj.main.activity.MainActivity;
import com.soltebex.szgjyydj.notify.fragment.MessageFragment;
import com.soltebex.szgjyydj.user.adapter.PersonalAdapter;
import com.soltebex.szgjyydj.user.model.Party;
import com.soltebex.szgjyydj.user.model.PersonalData;
import com.soltebex.szgjyydj.user.model.User;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;
import app.util.PrefUtils;

public class PersonalActivity extends BaseActivity
        implements PersonalInfoActivity.RefreshListener, MessageFragment.CountListener {
    private ListView listView;
    private ImageView avatarView;
    private TextView nameView;
    TextView scoreView;
    private PersonalAdapter adapter;
    /**
     * Shared with PersonalAdapter, which receives this instance. initData clears and refills it in
     * place, so the adapter sees new entries once notifyDataSetChanged is called.
     */
    private List<PersonalData> items = new ArrayList<>();
    int level;
    User user;
    Party party;
    /**
     * Pending count handed to the adapter by loadUserInfo. onCountChanged later pushes an int
     * count through setPendingCount instead.
     */
    String pendingCount = "0";
    /**
     * Level 1 icons. initData pairs them by index with level1Titles and loops over this array's
     * length, so both arrays need the same order and length (7 here).
     */
    private int[] level1Icons = {
            R.mipmap.ic_transference,//关系转移
            R.mipmap.ic_message, //申请记录
            R.mipmap.ic_test,//考试学习
            R.mipmap.ic_bubbles, //消息推送
            R.mipmap.ic_apply_add_score, //加分申请
            R.mipmap.ic_my_score, //我的积分
            R.mipmap.ic_party_fee//党费缴纳
    };
    /**
     * Level 2 menu, with 10 icons matched by index to the 10 entries of level2Titles.
     */
    private int[] level2Icons = {
            R.mipmap.ic_transference,//关系转移
            R.mipmap.ic_message,//申请记录
            R.mipmap.ic_test,//考试学习
            R.mipmap.ic_members,//党员一览
            R.mipmap.ic_application,//申请一览
            R.mipmap.ic_bubbles, //消息推送
            R.mipmap.ic_apply_add_score,//加分申请
            R.mipmap.ic_auditing_score,//加分审核
            R.mipmap.ic_my_score, //我的积分
            R.mipmap.ic_party_fee//党费缴纳
    };
    /**
     * Level 3 menu, with 4 entries matched by index to level3Titles.
     */
    private int[] level3Icons = {
            R.mipmap.ic_members,//党员一览
            R.mipmap.ic_partymember,//书记一览
            R.mipmap.ic_bubbles, //消息推送
            R.mipmap.ic_auditing_score,//加分审核
    };
    /**
     * Level 4 menu, with 5 entries matched by index to level4Titles.
     */
    private int[] level4Icons = {
            R.mipmap.ic_members,//党员一览
            R.mipmap.ic_partymember,//书记一览
            R.mipmap.ic_bubbles, //消息推送
            R.mipmap.ic_apply_add_score,//加分申请
            R.mipmap.ic_my_score //我的积分
    };
    private String[] level1Titles = {"关系转移", "申请记录", "考试学习", "消息推送", "加分申请", "我的积分", "党费缴纳"};
    private String[] level2Titles = {"关系转移", "申请记录", "考试学习", "党员一览", "申请一览", "消息推送", "加分申请", "加分审核", "我的积分", "党费缴纳"};
    private String[] level3Titles = {"党员一览", "书记一览", "消息推送", "加分审核"};
    private String[] level4Titles = {"党员一览", "书记一览", "消息推送", "加分申请", "我的积分"};

    /**
     * <p><b>加载用户信息</b></p>
     **/
    final void loadUserInfo(boolean isLogin) {
        // With isLogin true, the in-memory user is used as it stands and only the name and avatar
        // are redrawn. Nothing is read from preferences.
        if (isLogin) {
            nameView.setText(user.getName());
            ImageDisplayUtil.displayImage(avatarView, user.getAvatar());
        } else {
            // Reads the user and party JSON back from preferences, passing each current field
            // serialized as the fallback argument.
            user = JsonUtils.fromJson((String) PrefUtils.get(this, LoginActivity.class.getName(), JsonUtils.toJson(user)), User.class);
            party = JsonUtils.fromJson((String) PrefUtils.get(this, "party", JsonUtils.toJson(party)), Party.class);
            // Without both objects the header and menu cannot be built, so the session is treated
            // as over.
            if (user == null || party == null) {
                backToMain();
                return;
            }
            if (user.getName() != null) {
                nameView.setText(user.getName());
            }
            if (user.getAvatar() != null) {
                ImageDisplayUtil.displayImage(avatarView, user.getAvatar());
            }
        }
        // Hands the party level, the party count and the pending-count string to the adapter, then
        // redraws the list.
        adapter.setPendingInfo(TextUtils.isEmpty("" + party.getLevel()) ? 0 : party.getLevel(), party.getCount(), pendingCount);
        adapter.notifyDataSetChanged();
    }

    /**
     * The user-info request is asynchronous, so initData rebuilds the menu straight away from the
     * party currently held, without waiting for the response.
     */
    private void reload() {
        requestUserInfo();
        initData();
    }

    /**
     * Scratch reference reused by the loops in initData. Each pass assigns a fresh PersonalData,
     * so list entries are never shared.
     */
    private PersonalData item;

    //设置数据
    private void initData() {
        // Without a party there is no level to choose a menu from, so the screen falls back to
        // MainActivity.
        if (party == null) {
            backToMain();
            return;
        }
        items.clear();
        // A level outside 1 to 4 leaves items empty, so only the header shows. For example, level
        // 3 yields 4 rows, starting with the first entry of level3Titles.
        level = party.getLevel();
        if (level == 1) {
            for (int i = 0; i < level1Icons.length; i++) {
                item = new PersonalData();
                item.setImage(level1Icons[i]);
                item.setText(level1Titles[i]);
                items.add(item);
            }
        } else if (level == 2) {
            for (int i = 0; i < level2Icons.length; i++) {
                item = new PersonalData();
                item.setImage(level2Icons[i]);
                item.setText(level2Titles[i]);
                items.add(item);
            }
        } else if (level == 3) {
            for (int i = 0; i < level3Icons.length; i++) {
                item = new PersonalData();
                item.setImage(level3Icons[i]);
                item.setText(level3Titles[i]);
                items.add(item);
            }
        } else if (level == 4) {
            for (int i = 0; i < level4Icons.length; i++) {
                item = new PersonalData();
                item.setImage(level4Icons[i]);
                item.setText(level4Titles[i]);
                items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initHeader() {
        // The header is inflated without a parent and added before setAdapter. It occupies list
        // position 0, so positions reported to the item click listener are one higher than the
        // indices in items.
        View header = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_personal_header, null);
        avatarView = (ImageView) header.findViewById(R.id.iv_per_avatar);
        nameView = (TextView) header.findViewById(R.id.tv_per_name);
        scoreView = (TextView) header.findViewById(R.id.tv_score);
        adapter = new PersonalAdapter(this, items);
        listView = (ListView) findViewById(R.id.lv_personal);
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        // Needs adapter, nameView and avatarView, which are all assigned just above.
        loadUserInfo(false);
    }

    /**
     * <p><b>请求用户信息</b></p>
     **/
    private void requestUserInfo() {
        // Sends the session token with no progress dialog. PersonalInfoCallback receives the
        // response, holding a reference to this activity.
        TokenRefreshRequest request = new TokenRefreshRequest("http://api.server.example:18088/v2/user/query");
        request.setShowDialog(false);
        request.putParam("token", UserSession.getToken(this));
        new TokenHandler().send(this, request, new PersonalInfoCallback(this));
    }

    /**
     * <p><b>回到主页</b></p>
     **/
    final void backToMain() {
        // Starts MainActivity before posting LogoutEvent on the default EventBus, so subscribers
        // are notified while this screen is still alive. The screen then finishes.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }

    @Override
    public int getPageId() {
        return R.layout.activity_personal;
    }

    @Override
    public void onCountChanged(int count) {
        // Called through MessageFragment's static count listener. The new count is stored in the
        // adapter and the list is redrawn.
        adapter.setPendingCount(count);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        // Only true triggers a reload; false is ignored.
        if (isRefresh) reload();
    }

    @Override
    public void initContentView() {
        // Order matters here. initHeader creates listView and the adapter, bindListeners then
        // attaches to listView, and reload needs the adapter. Both listener registrations are
        // static, so the most recent PersonalActivity replaces any earlier one.
        titleView.setText("个人中心");
        splitLine.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.ic_setting);
        rightButton.setOnClickListener(new SettingClickListener(this));
        initHeader();
        bindListeners();
        reload();
        PersonalInfoActivity.setListener(this);
        MessageFragment.setCountListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 is handled. Result 1 reloads; result 2 closes this screen and opens
        // LoginActivity. Any other result is ignored.
        if (requestCode == 1) {
            if (resultCode == 1) {
                reload();
            } else if (resultCode == 2) {
                finish();
                startActivity(new Intent(PersonalActivity.this, LoginActivity.class));
            }
        }
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new PersonalMenuItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches user info again each time the screen returns to the foreground.
        requestUserInfo();
    }
}
