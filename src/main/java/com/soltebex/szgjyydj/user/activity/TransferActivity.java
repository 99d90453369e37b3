/*
 * Screen for moving the current user to another party. It shows the user's name, sex, party name
 * and phone from the stored session and lets the user pick a destination through
 * ChoosePartyActivity. After a confirmation dialog, it sends the move request with the session
 * token and the destination id. destId and destName are set only from the picker's result, and
 * submission is refused while destId is empty.
 */
package com.soltebex.szgjyydj.user.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.net.request.ApiRequest;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.util.SexFormatter;

import app.util.ToastUtil;

public class TransferActivity extends BaseActivity implements View.OnClickListener {

    private TextView nameView;
    private TextView sexView;
    private TextView departmentsView;
    private TextView phoneView;
    private TextView destView;
    private Button submitButton;

    /**
     * Request code for the picker; onActivityResult accepts only results tagged with it.
     */
    private int requestCode = 1;
    /**
     * Empty until a pick arrives; an empty destId blocks submission in onClick.
     */
    String destId = "", destName = "";

    private void initViews() {
        nameView = (TextView) findViewById(R.id.tv_transfer_name);
        sexView = (TextView) findViewById(R.id.tv_transfer_sex);
        departmentsView = (TextView) findViewById(R.id.tv_transfer_departments);
        phoneView = (TextView) findViewById(R.id.tv_transfer_phone);
        destView = (TextView) findViewById(R.id.tv_transfer_jobNub);
        submitButton = (Button) findViewById(R.id.bt_transfer_submit);

        nameView.setText(UserSession.getUserName(this));
        sexView.setText(SexFormatter.format(UserSession.getGender(this)));
        departmentsView.setText(UserSession.getPartyName(this));
        phoneView.setText(UserSession.getPhone(this));

        destView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void initListeners() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_transfer_jobNub:
                Intent intent = new Intent(this, ChoosePartyActivity.class);
                // The choice comes back through onActivityResult under the same request code.
                startActivityForResult(intent, requestCode);
                break;
            case R.id.bt_transfer_submit:
                // Stops a submit before any destination has been picked.
                if (destId.isEmpty()) {
                    ToastUtil.show(this, "请先选择迁入的部门");
                    return;
                }
                new AlertDialog.Builder(TransferActivity.this)
                        .setMessage("确定转移到" + destName + "吗？")
                        .setPositiveButton("转移", new TransferDialogClickListener(this))
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            // The picker signals a choice with result code 1 rather than RESULT_OK; any other code
            // leaves the earlier choice unchanged. key_1 holds the display name and key_2 the id.
            if (resultCode == 1) {
                destName = data.getStringExtra("key_1");
                destView.setText(destName);
                destId = data.getStringExtra("key_2");
            }
        }
    }

    @Override
    public int getPageId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initContentView() {
        // getPageId supplies the layout that this hook fills; titleView is inherited from
        // BaseActivity.
        titleView.setText("关系转移");
        initViews();
        initListeners();
    }

    final void submitTransfer(){
        // The token and the chosen destination id are the request's only parameters;
        // TransferCallback receives the response.
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/migrate/create");
        request.putParam("token", UserSession.getToken(this));
        request.putParam("dest", destId);
        new TokenHandler().send(this, request, new TransferCallback(this));
    }
}
