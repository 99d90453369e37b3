/*
 * Message compose screen: the user picks receivers on another screen, types text, and the title
 * bar's right button starts the send. isInputValid, showConfirmDialog and sendMessage are
 * package-visible so the listener objects created here can call them. sendMessage posts the sender
 * uid, the trimmed text and the receiver list through TokenHandler, and SendResultCallback gets
 * the result. The receiver list and its label arrive in onActivityResult. The static
 * chosenReceiver keeps the picker's group state outside any one instance.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.net.request.ApiRequest;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.notify.model.ChooseReceiver;
import com.soltebex.szgjyydj.update.UserSession;

/**
 * 发送消息
 */
public class AddmessageActivity extends BaseActivity {
    public static ChooseReceiver chosenReceiver; //选择联系人页面保存的分组及选中状态

    InputMethodManager inputMethodManager;
    private TextView receiverView;
    private EditText contentEdit;
    private String receiverList; //接收人uid的json数组

    /**
     * 检查接收人和内容
     */
    final boolean isInputValid() {
        // The receiver check comes first, so with both inputs missing only the receiver toast
        // shows. receiverList stays null until a picker result arrives.
        if (TextUtils.isEmpty(receiverList)) {
            ToastUtil.show(this, "请选择接收人");
            return false;
        }
        // Trimming makes whitespace-only text count as empty, so "   " is rejected.
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastUtil.show(this, "请输入消息内容");
            return false;
        }
        return true;
    }

    /**
     * 弹出确认发送的对话框
     */
    final void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.note);
        builder.setMessage("确认发送消息？");
        builder.setPositiveButton(R.string.confirm_one, new ConfirmDialogListener(this));
        builder.setNegativeButton(R.string.cancel, new CancelDialogListener(this));
        builder.show();
    }

    /**
     * 发送消息到服务器
     */
    final void sendMessage() {
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/push/push.jsp");
        request.putParam("sender_id", UserSession.getUid(this));
        // Uses the same trim as isInputValid, so the text sent is the text that was checked.
        request.putParam("content", contentEdit.getText().toString().trim());
        request.putParam("list", receiverList);
        new TokenHandler().send(AddmessageActivity.this, request, new SendResultCallback(this));
    }

    @Override
    public int getPageId() {
        return R.layout.activity_addmessage;
    }

    @Override
    public void initContentView() {
        // Clearing the static field here drops any selection left over from an earlier compose
        // screen.
        chosenReceiver = null;
        titleView.setText("发送消息");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("发送");
        rightTextView.setOnClickListener(new SendClickListener(this));
        receiverView = (TextView) findViewById(R.id.tv_receiver);
        contentEdit = (EditText) findViewById(R.id.et_message_content);
        receiverView.setOnClickListener(new ChooseReceiverClickListener(this));
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 is accepted; any other result keeps the earlier
        // receivers and label.
        if (requestCode == 1 && resultCode == 1) {
            receiverList = data.getStringExtra("list");
            receiverView.setText(data.getStringExtra("text"));
        }
    }
}
