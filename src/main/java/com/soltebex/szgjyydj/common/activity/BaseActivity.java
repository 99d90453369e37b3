/*
 * Base screen for the app's activities. onCreate registers the activity in the application's
 * activity list and makes the status bar transparent or translucent. It then inflates the layout
 * from getPageId, binds views, pads and wires the title bar, and finally hands over to
 * initContentView. Subclass layouts must contain the title bar views looked up by id, because
 * initTitleBar and initStatusBarPadding cast and use them without null checks. EventBus
 * registration happens only if enableEventBus was called before onCreate reaches its check, and
 * onDestroy undoes both registrations.
 */
package com.soltebex.szgjyydj.common.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BasePage;
import app.util.ParamsUtils;
import lib.base.frame.view.loading.LoadingDialog;

import butterknife.ButterKnife;

import com.zalveno.frame.app.CusApp;
import com.soltebex.szgjyydj.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements BasePage {
    /**
     * Request parameters fetched by ParamsUtils for this activity during onCreate.
     */
    protected HashMap<String, Object> cache;

    public TextView titleView;

    public TextView leftTextView;

    public TextView rightTextView;

    private InputMethodManager inputMethodManager;

    protected HashMap<String, Object> dataMap;
    protected View splitLine;
    protected View splitLine2;
    protected ImageView rightButton;
    protected ImageView leftButton;
    protected LoadingDialog loader;

    private boolean eventBusEnabled = false;

    /**
     * Takes effect only if called before onCreate reaches its EventBus check, for example from a
     * subclass's initContentView; afterwards registration is already skipped.
     */
    public void enableEventBus() {
        this.eventBusEnabled = true;
    }

    /**
     * Attached to the left title-bar icon: reports RESULT_CANCELED to the calling screen and
     * closes this one.
     */
    class FinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * 通过反射获取系统状态栏的高度
     *
     * @return 状态栏高度（像素），获取失败时返回0
     */
    protected int getStatusBarHeight() {
        Class<?> c;
        Object obj;
        int statusResId;
        try {
            // Reads the framework's internal dimension resource id by reflection, then resolves it
            // to pixels through this activity's resources. Any failure is printed and the method
            // falls back to 0, which leaves the title bar without extra top padding.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            statusResId = Integer.parseInt(c.getField("status_bar_height").get(obj).toString());
            return getResources().getDimensionPixelSize(statusResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /*
     * 隐藏输入键盘
     */
    public void hideKeyboard() {
        // Does nothing when the window's soft input mode equals the hidden state. Otherwise it
        // hides the keyboard only if some view has focus, since that view's window token is
        // needed.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void initTitleBar() {
        // Looks up the shared title-bar views; only the left icon gets a listener, so the others
        // stay unwired until a subclass sets them.
        titleView = (TextView) findViewById(R.id.tv_title);
        splitLine = findViewById(R.id.split);
        splitLine2 = findViewById(R.id.split2);
        leftTextView = (TextView) findViewById(R.id.tv_left);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        leftButton = (ImageView) findViewById(R.id.iv_left);
        rightButton = (ImageView) findViewById(R.id.iv_right);
        leftButton.setOnClickListener(new FinishClickListener());
    }

    /**
     * 设置标题栏的顶部内边距为状态栏高度
     * 仅在android 4.4及以上版本生效
     */
    protected void initStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The padding is posted to the title bar's queue, so it is applied on a later pass of
            // the UI thread rather than inside onCreate.
            final ViewGroup titleBar = (ViewGroup) findViewById(R.id.rl_title);
            int statusBarHeight = getStatusBarHeight();
            titleBar.post(new TopPaddingRunnable(this, titleBar, statusBarHeight));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        //存储Activity
        CusApp app = (CusApp) getApplication();
        // Adds this activity to the application's list; onDestroy removes it again.
        app.getActivities().add(this);
        //初始化全局变量
        dataMap = new HashMap<>();
        cache = ParamsUtils.getParams(this);
        loader = new LoadingDialog(this, 1);
        //请求无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On 5.0 and later the content is laid out behind a transparent status bar; on 4.4 the
            // bar is made translucent instead, and older versions keep the default bar. Either way
            // content starts under the status bar, which is why initStatusBarPadding adds its
            // height to the title bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        // Order matters: views must exist before ButterKnife binds them and before the title bar
        // is padded and wired. initContentView runs last so subclasses can use all of them.
        setContentView(getPageId());
        ButterKnife.bind(this);
        initStatusBarPadding();
        initTitleBar();
        initContentView();
        if (eventBusEnabled) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so activities that never enabled EventBus skip the
        // call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ((CusApp) getApplication()).getActivities().remove(this);
    }
}
