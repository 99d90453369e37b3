/*
 * Shows one pushed message, read from the intent's "message" extra, in one of two modes chosen by
 * the "is_sender" extra. In sender mode (1) it shows the recipients and content and requests the
 * confirmation status from the server. In receiver mode (0) it shows the sender and content and,
 * if the message is not yet confirmed, offers a title-bar confirm action backed by a dialog and
 * confirmMessage. Each listener and callback object is built with this activity, and the
 * non-private methods here are what they can call.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.net.request.ApiRequest;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.notify.model.Message;
import com.soltebex.szgjyydj.update.UserSession;

import java.util.List;

/**
 * 详细消息的显示。包括已确认、未确认、已收到消息等。
 */
public class MessageDetailsActivity extends BaseActivity {
    Message message;
    TextView confirmView;

    private TextView cometoView;
    private TextView usernameView;
    private TextView contentView;

    /**
     * Compared with the is_sender extra in initContentView; any value other than 1 or 0 binds
     * neither view.
     */
    private int senderValue = 1;  //根据默认参数来判断是发送还是接收消息
    private int receiverValue = 0;
    private int senderType; //判断是发送消息还是接收消息


    /**
     * 确认框
     */
    final void setConfirmButton(String value, int drawableRes, Boolean enable) {
        // Text and background are always applied; the arrow icon, padding and click listener are
        // added only when enable is true. enable is unboxed, so it must not be null.
        confirmView.setText(value);
        confirmView.setBackgroundResource(drawableRes);
        if (enable) {
            Drawable right = getResources().getDrawable(R.mipmap.ic_enter2);
            // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
            // width and height first.
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            confirmView.setCompoundDrawables(null, null, right, null);
            confirmView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.drawablepadding));
            // The top padding is reused for the bottom, keeping the row vertically symmetric.
            confirmView.setPadding((int) getResources().getDimension(R.dimen.paddingleft),
                    (int) getResources().getDimension(R.dimen.paddingtop),
                    (int) getResources().getDimension(R.dimen.paddingright),
                    (int) getResources().getDimension(R.dimen.paddingtop));
            bindConfirmListener();
        }
    }

    /**
     * 向服务器确认已收到消息
     */
    final void confirmMessage() {
        // Sends the current user's uid and the message ID as nid, with the result going to
        // ConfirmResultCallback; message must already have been read in initContentView.
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/push/confirm.jsp");
        request.putParam("uid", UserSession.getUid(this));
        request.putParam("nid", message.getID());
        new TokenHandler().send(MessageDetailsActivity.this, request, new ConfirmResultCallback(this));
    }

    /**
     * 显示收到的消息
     */
    private void bindReceiverView() {
        // The confirm action appears only when is_confirmed differs from "已确认"; equals is called
        // on it, so it must not be null.
        if (!message.getIs_confirmed().equals("已确认")) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText("确认");
        }
        cometoView.setText("来自：");
        usernameView.setText(message.getUser_name());
        contentView.setText(message.getContent());

    }

    private void initViews() {
        cometoView = (TextView) findViewById(R.id.tv_cometo);
        usernameView = (TextView) findViewById(R.id.tv_username);
        contentView = (TextView) findViewById(R.id.tv_message_content);
        confirmView = (TextView) findViewById(R.id.tv_confirmed);
    }

    private void setListeners() {
        // Bound only in receiver mode; bindReceiverView makes the button visible only for
        // unconfirmed messages.
        rightTextView.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * 弹出确认收到消息的对话框
     */
    final void showConfirmDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.note);
        builder.setMessage("确认收到消息？");
        builder.setPositiveButton(R.string.confirm_one, new ConfirmDialogClickListener(this));
        builder.setNegativeButton(R.string.cancel, new CancelDialogClickListener(this));
        builder.show();
    }

    @Override
    public int getPageId() {
        return R.layout.activity_message_details;
    }

    /**
     * 发送者查看消息详情
     */
    public void bindSenderView() {
        cometoView.setText("发送给：");

        // This username is replaced below by the recipient summary.
        usernameView.setText(message.getUser_name());
        contentView.setText(message.getContent());
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/push/show.jsp");
        request.putParam("nid", message.getID());
        // The status request is asynchronous, so the recipient text below is set at once without
        // waiting for it.
        new TokenHandler().send(MessageDetailsActivity.this, request, new MessageConfirmCallback(this));
        //显示通知给谁
        List<String> receivers = message.getReceiver();
        // One name, two names joined by a space, or the first two plus a count: five recipients A,
        // B, … give "A B 等5人". An empty list reaches get(0), so the message must carry at least
        // one receiver.
        if (receivers.size() == 1)
            usernameView.setText(receivers.get(0));
        else if (receivers.size() == 2)
            usernameView.setText(receivers.get(0) + " " + receivers.get(1));
        else
            usernameView.setText(receivers.get(0) + " " + receivers.get(1) + " 等" + receivers.size() + "人");
        contentView.setText(message.getContent());
    }

    /**
     * 设置确认人员一栏的点击事件
     */
    public void bindConfirmListener() {
        confirmView.setOnClickListener(new ShowReceiverClickListener(this));
    }

    @Override
    public void initContentView() {
        titleView.setText("消息详情");
        // Defaults to 0, so a missing extra opens receiver mode.
        senderType = getIntent().getIntExtra("is_sender", 0);
        message = (Message) getIntent().getSerializableExtra("message");
        // Views must be found before either bind method writes to them.
        initViews();
        if (senderType == senderValue) {
            bindSenderView();
        }
        if (senderType == receiverValue) {
            bindReceiverView();
            setListeners();
        }
    }
}
