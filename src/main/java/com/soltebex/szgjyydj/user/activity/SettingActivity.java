/*
 * Settings screen with one ButterKnife-bound click handler. It opens the password, personal info
 * or about screens, or asks for confirmation before logging out. The confirm button is given a
 * SettingLogoutConfirmListener holding this activity. logout returns to MainActivity, posts a
 * LogoutEvent and finishes.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.global.event.LogoutEvent;
import com.soltebex.szgjyydj.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @Override
    public int getPageId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initContentView() {
        // Connects the @OnClick handler below to its four views, so it must run before any of them
        // can be tapped.
        ButterKnife.bind(this);
        titleView.setText(R.string.settings);
    }

    @OnClick({R.id.tv_modify, R.id.tv_data, R.id.tv_about_us, R.id.bt_perInf_back})
    public void onClick(View view) {
        // Stays null for the logout case and for unknown ids, so only the three navigation cases
        // start an activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_modify:
                intent = new Intent(SettingActivity.this, ModifyPwdActivity.class);
                break;
            case R.id.tv_data:
                intent = new Intent(SettingActivity.this, PersonalInfoActivity.class);
                break;
            case R.id.tv_about_us:
                intent = new Intent(SettingActivity.this, AboutUsActivity.class);
                break;
            case R.id.bt_perInf_back:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认退出当前账号？");
                builder.setPositiveButton("退出", new SettingLogoutConfirmListener(this));
                // A null listener means the cancel button just closes the dialog.
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            default:
                break;
        }
        if (intent != null) startActivity(intent);
    }

    final void logout() {
        // Uses the same order as PersonalActivity.backToMain: start MainActivity, post LogoutEvent
        // on the default bus, then finish this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }
}
