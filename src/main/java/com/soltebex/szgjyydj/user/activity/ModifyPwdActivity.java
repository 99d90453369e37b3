/*
 * Password change screen. ButterKnife binds the three password fields, and the title bar's right
 * text acts as the confirm button. A tap validates the inputs before showing a confirmation dialog
 * whose buttons are handled by ModifyPwdCancelListener and ModifyPwdConfirmListener.
 * submitPassword is visible to them in the package; it disables the button, sends MD5 digests of
 * the trimmed old, new and repeated passwords in a token-refreshing request, and passes the reply
 * to ModifyPwdCallback.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.common.view.CleanableEditText;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.util.InputValidator;

import org.xutils.common.util.MD5;

import app.net.request.ApiRequest;

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cp_oldpass)
    CleanableEditText cpOldpass;
    @BindView(R.id.cp_newpass)
    CleanableEditText cpNewpass;
    @BindView(R.id.cp_renewpass)
    CleanableEditText cpRenewpass;

    @Override
    public int getPageId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initContentView() {
        // Must come first: the three fields stay null until the generated
        // ModifyPwdActivity_ViewBinding fills them.
        ButterKnife.bind(this);
        titleView.setText("修改密码");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(R.string.confirm);
        rightTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the right title text is registered with this listener, so tv_right is the one id
        // handled.
        switch (v.getId()) {
            case R.id.tv_right:
                // When validation returns false, no dialog opens and nothing is sent.
                if (InputValidator.validatePasswordChange(this, cpOldpass, cpNewpass, cpRenewpass)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.note);
                    builder.setMessage("确认要修改密码?");
                    builder.setNegativeButton(R.string.cancel, new ModifyPwdCancelListener(this));
                    builder.setPositiveButton(R.string.confirm, new ModifyPwdConfirmListener(this));
                    builder.show();
                }
                break;
        }
    }

    final void submitPassword() {
		// Disabled before sending, so a second tap cannot submit the same change again while the
		// request is pending.
		rightTextView.setEnabled(false); 
		ApiRequest request = new TokenRefreshRequest("http://api.partyapp.example:18088/v2/user/password");
        // Each value is trimmed before hashing, so leading or trailing spaces the user typed never
        // become part of the password, and the server sees only MD5 digests.
        request.putParam("old_password", MD5.md5(cpOldpass.getText().toString().trim()));
        request.putParam("password", MD5.md5(cpNewpass.getText().toString().trim()));
        request.putParam("repassword", MD5.md5(cpRenewpass.getText().toString().trim()));
        new TokenHandler().send(this, request, new ModifyPwdCallback(this));
    }
}
