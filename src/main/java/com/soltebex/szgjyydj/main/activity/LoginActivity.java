/*
 * Login screen that prefills the last used account name, lets the user toggle password visibility,
 * and validates input before LoginClickListener sends the request. Its edit fields are
 * package-private because LoginClickListener, LoginCallback and PasswordVisibilityListener read
 * them directly. After a successful login, LoginCallback saves the account name that initViews
 * reads back next time and calls registerPush.
 */
package com.soltebex.szgjyydj.main.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.util.PrefUtils;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.MyApp;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.common.view.CleanableEditText;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.notify.push.PushHelper;

/**
 * Login screen.
 */
public class LoginActivity extends BaseActivity {
    CleanableEditText usernameEdit;
    CleanableEditText passwordEdit;
    private Button loginButton;
    private CheckBox showPasswordBox;

    private void initViews() {
        usernameEdit = (CleanableEditText) findViewById(R.id.et_username);
        passwordEdit = (CleanableEditText) findViewById(R.id.et_passwd);
        loginButton = (Button) findViewById(R.id.bt_login_enter);
        // Prefills with the name LoginCallback stores under user_name, or an empty string if none
        // is stored yet.
        usernameEdit.setText(PrefUtils.get(LoginActivity.this, "user_name", "").toString());
        showPasswordBox = (CheckBox) findViewById(R.id.checkBox1);
        // Sets the checkbox height to 14 dp, converted to pixels for the current screen density.
        LinearLayout.LayoutParams rp = (LinearLayout.LayoutParams) showPasswordBox.getLayoutParams();
        rp.height = dpToPx(LoginActivity.this, 14);
        showPasswordBox.setLayoutParams(rp);
    }

    private void initListeners() {
        loginButton.setOnClickListener(new LoginClickListener(this));
        showPasswordBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 14 dp at density 1.5 gives
     * 21.5, so 21; at density 2.0 gives 28.5, so 28.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    @Override
    public int getPageId() {
        return R.layout.activity_login;
    }

    @Override
    public void initContentView() {
        initViews();
        initListeners();

    }

    /**
     * Validate the username and password input values.
     */
    public boolean validateInput() {
        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.show(this, "请输入工号");
            return false;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "请输入密码");
            return false;
        }
        return true;
    }


    /**
     * Register push with the stored id, if there is one.
     */
    final void registerPush() {
        // Uses the id from UserSession.getUid; with none stored, push registration is skipped.
        String registerId = UserSession.getUid(this);
        if (!TextUtils.isEmpty(registerId)) {
            PushHelper.registerPush(this, registerId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the login screen finishes it and asks the application to finish its tracked
        // activities, then still passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            MyApp.getInstance().finishAll();
        }
        return super.onKeyDown(keyCode, event);
    }

}
