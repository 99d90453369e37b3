/*
 * Main screen hosting three news lists in one container, chosen from a left drawer whose row 0 is
 * a date header and rows 1 to 3 are titles. switchTab creates each news fragment lazily with a
 * tag, hides the others and shows the chosen one. Startup builds the drawer, binds listeners,
 * shows the first list, requests storage permission before the update check, and loads user info.
 * It also listens on EventBus for LogoutEvent, which clears stored login data and returns to the
 * login screen.
 */
package com.soltebex.szgjyydj.main.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.request.ApiRequest;
import app.common.core.util.InflaterUtil;
import app.util.PrefUtils;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.util.DateUtil;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.update.UpdateManager;
import com.soltebex.szgjyydj.global.event.LogoutEvent;
import com.soltebex.szgjyydj.news.fragment.NewsFragment;
import com.soltebex.szgjyydj.news.view.DragLayout;
import com.soltebex.szgjyydj.notify.activity.MessageActivity;
import com.soltebex.szgjyydj.notify.push.PushHelper;
import com.soltebex.szgjyydj.user.util.PermissionHelper;
import com.soltebex.szgjyydj.user.util.PermissionsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    /**
     * local storage permission
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Request code passed to PermissionsActivity and matched again in onActivityResult.
     */
    private int permissionRequestCode = 0x31;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime;

    private FragmentManager fragmentManager;
    private ListView leftListView;
    private NewsFragment workFragment;
    private NewsFragment cultureFragment;
    private NewsFragment videoFragment;
    /**
     * Package-private so DrawerToggleListener can open it; switchTab closes it after every switch.
     */
    DragLayout drawerLayout;

    /**
     * Position is the drawer row: 1, 2 and 3 map to categories 7, 9 and 10 and to title index
     * position minus one, since the header takes row 0. Each fragment is added once under its tag
     * and later only shown; position 0 just hides everything and closes the drawer.
     */
    final void switchTab(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        if (position == 0) {

        } else if (position == 1) {
            titleView.setText(getResources().getTextArray(R.array.left_titles)[0]);
            if (workFragment != null) {
                transaction.show(workFragment);
            } else {
                workFragment = new NewsFragment();
                workFragment.setCategory(7);
                transaction.add(R.id.fl_content, workFragment, "work");
            }
        } else if (position == 2) {
            titleView.setText(getResources().getTextArray(R.array.left_titles)[1]);
            if (cultureFragment != null) {
                transaction.show(cultureFragment);
            } else {
                cultureFragment = new NewsFragment();
                cultureFragment.setCategory(9);
                transaction.add(R.id.fl_content, cultureFragment, "culture");
            }
        } else if (position == 3) {
            titleView.setText(getResources().getTextArray(R.array.left_titles)[2]);
            if (videoFragment != null) {
                transaction.show(videoFragment);
            } else {
                videoFragment = new NewsFragment();
                videoFragment.setCategory(10);
                transaction.add(R.id.fl_content, videoFragment, "video");
            }
        }
        transaction.commit();
        drawerLayout.close();
    }

    /**
     * Hides every fragment created so far, so the one shown or added afterwards in the same
     * transaction is the only visible one.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (workFragment != null) {
            transaction.hide(workFragment);
        }
        if (cultureFragment != null) {
            transaction.hide(cultureFragment);
        }
        if (videoFragment != null) {
            transaction.hide(videoFragment);
        }
    }

    /**
     * Initialize left drawer.
     */
    private void initLeftDrawer() {
        drawerLayout = (DragLayout) findViewById(R.id.dl);
        leftListView = (ListView) findViewById(R.id.listview);
        // The title starts as the first entry, matching the switchTab(1) call made at startup.
        titleView.setText(getResources().getTextArray(R.array.left_titles)[0]);
        leftButton.setImageResource(R.mipmap.ic_left);
        splitLine.setVisibility(View.GONE);
        splitLine2.setVisibility(View.GONE);

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.ic_personal);
        //设置左侧菜单的宽度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftListView.getLayoutParams();
        // Menu width is the screen width times the drawer's ratio; for example, 1080 px at a ratio
        // of 0.8 gives 864 px.
        params.width = (int) (InflaterUtil.getWindowManager(this).getDefaultDisplay().getWidth() * drawerLayout.menuWidthRatio);
        leftListView.setLayoutParams(params);

        // header: current date and weekday
        View headerView = InflaterUtil.getInflater(this).inflate(R.layout.left_headview, null);
        TextView dateView = (TextView) headerView.findViewById(R.id.data1);
        TextView weekdayView = (TextView) headerView.findViewById(R.id.data2);
        dateView.setText(DateUtil.getCurrentDateChinese());
        weekdayView.setText(DateUtil.getWeekdayChinese());
        // Added before setAdapter, the header becomes row 0 and pushes the three titles to rows 1
        // to 3, which is why switchTab and DrawerItemClickListener offset by one.
        leftListView.addHeaderView(headerView);

        ArrayAdapter<String> leftAdapter = new ArrayAdapter<>
                (this, R.layout.item_left_drawer, R.id.tv_left_title, getResources().getStringArray(R.array.left_titles));
        leftListView.setAdapter(leftAdapter);

    }

    /**
     * Check if storage permission has been granted.
     */
    private boolean hasStoragePermission() {
        // True when no permission in the required list is missing.
        return new PermissionHelper(this).getMissingPermissions(requiredPermissions).length <= 0;
    }

    /**
     * Request read/write permissions on android 6.0 and above.
     */
    private void requestStoragePermission() {
        // Below Android 6.0 permissions are granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsActivity.startForResult(this, permissionRequestCode, requiredPermissions);
        }
    }

    /**
     * Load user info.
     */
    private void loadUserInfo() {
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/user/mod.jsp");
        // Sent without a progress dialog, so no dialog covers the screen at startup.
        request.setShowDialog(false);
        new TokenHandler().send(this, request, new UserModCallback(this));
    }


    @Override
    public int getPageId() {
        return R.layout.activity_main;
    }

    @Override
    public void initContentView() {
        // Drawer views must be looked up first, because bindListeners and switchTab use
        // leftListView and drawerLayout.
        initLeftDrawer();
        bindListeners();
        // default fragment
        switchTab(1);
        // On Android 6.0 and above, the update check waits for the permission result in
        // onActivityResult; earlier versions check right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        } else {
            UpdateManager.checkUpdate(this);
        }
        loadUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the storage permission request is handled here; without the permission the update
        // check is skipped and a toast explains why.
        if (requestCode == permissionRequestCode) {
            if (hasStoragePermission()) {
                UpdateManager.checkUpdate(this);
            } else {
                ToastUtil.show(this, "权限获取失败，无法更新");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so LogoutEvent reaches this screen while
        // it exists.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        // On recreation, fragments are looked up by the tags switchTab gave them, so switchTab can
        // show existing instances instead of adding new ones.
        if (savedInstanceState != null) {
            workFragment = (NewsFragment) fragmentManager.findFragmentByTag("work");
            cultureFragment = (NewsFragment) fragmentManager.findFragmentByTag("culture");
            videoFragment = (NewsFragment) fragmentManager.findFragmentByTag("video");
        }
        // When launched from a notification, MessageActivity opens on top and receives the flag
        // too.
        if (getIntent().getBooleanExtra("isNotify", false)) {
            Intent intent = new Intent(MainActivity.this, MessageActivity.class);
            intent.putExtra("isNotify", getIntent().getBooleanExtra("isNotify", false));
            startActivity(intent);
        }
        super.onCreate(savedInstanceState);
    }

    public void bindListeners() {
        leftButton.setOnClickListener(new DrawerToggleListener(this));
        rightButton.setOnClickListener(new PersonalClickListener(this));

        leftListView.setOnItemClickListener(new DrawerItemClickListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Two presses within 2000 ms exit: a press at 0 ms shows the hint and one at 1500 ms
            // finishes, but one at 2500 ms shows the hint again and restarts the window.
            if (currentTime - lastBackPressTime > 2000) {
                ToastUtil.show(this, "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // The back key is consumed in both branches, so the default back handling does not
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // Removes the two entries PersonalClickListener checks, so its button leads to the login
        // screen afterwards.
        PrefUtils.remove(MainActivity.this, LoginActivity.class.getName());
        PrefUtils.remove(MainActivity.this, "party");
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/token/revoke");
        request.setShowDialog(false);
        // The revoke reply is ignored by LogoutCallback; the screen switches to login without
        // waiting for it.
        new TokenHandler().send(this, request, new LogoutCallback(this));
        PushHelper.clearCache(this);
        PushHelper.unregisterPush(this);
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        finish();

    }

}
