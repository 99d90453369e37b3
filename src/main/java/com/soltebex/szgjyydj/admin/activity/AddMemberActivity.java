/*
 * Collects a name and ID card number for a new member of one party and posts them to the server,
 * with the level and party taken from the launching intent. initContentView reads the extras, sets
 * the title, binds the inputs and installs the listeners. AddMemberSubmitListener validates the
 * input and stores it in memberName and cardNumber, and AddMemberConfirmListener later passes
 * those fields to submitMember. Back navigation goes through onBackPressed, which asks before
 * discarding typed input; leave() is the exit that skips that check.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import app.net.request.ApiRequest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.update.UserSession;

/**
 * 选择添加普通党员或添加书记
 */
public class AddMemberActivity extends BaseActivity {

    EditText nameInput, cardNumberInput;
    private Button submitButton;
    String memberName = "";
    String cardNumber = "";
    String partyId = "";
    /**
     * Filled from the "level" extra, defaulting to 0. A value of 2 selects the secretary title and
     * result code 2, and a value of 1 relabels the submit button.
     */
    int level = 0;


    final void submitMember(String cardNumber, String memberName) {
        ApiRequest request = new TokenRefreshRequest("http://api.partybuild.example:18088/v2/party/create.jsp");
        request.putParam("token", UserSession.getToken(this));
        // The card number is upper-cased before sending, so a trailing lowercase x goes out as X.
        request.putParam("card_number", cardNumber.toUpperCase());
        request.putParam("party_id", partyId);
        request.putParam("name", memberName);
        request.putParam("level", level);
        TokenHandler handler = new TokenHandler();
        // AddMemberResultCallback receives the reply; on success it sets the result code and
        // finishes this activity.
        handler.send(this, request, new AddMemberResultCallback(this));
    }

    /**
     * 不再询问，直接离开页面
     */
    void leave() {
        // Calls the superclass directly so the unsaved-input check in onBackPressed does not run
        // again after the user has already confirmed leaving.
        super.onBackPressed();
    }

    private void initData() {
    }

    private void bindViews() {
        nameInput = (EditText) findViewById(R.id.et_add_name);
        cardNumberInput = (EditText) findViewById(R.id.et_add_cardnum);
        submitButton = (Button) findViewById(R.id.bt_addmember_submit);
        if (level == 1) {
            submitButton.setText("添加党员");
        }
    }

    private void bindListeners() {
        submitButton.setOnClickListener(new AddMemberSubmitListener(this));
    }

    @Override
    public int getPageId() {
        return R.layout.activity_add_member;
    }

    @Override
    public void initContentView() {
        level = getIntent().getIntExtra("level", 0);
        // getStringExtra yields null when the extra is absent, which replaces the empty default.
        partyId = getIntent().getStringExtra("partyId");
        if (level == 2) {
            titleView.setText(R.string.title_add_secretary);
        } else {
            titleView.setText(R.string.title_add_party_member);
        }
        // The title bar's back button goes through onBackPressed, so it gets the same
        // unsaved-input prompt as the system back key.
        leftButton.setOnClickListener(new AddMemberBackClickListener(this));
        initData();
        bindViews();
        bindListeners();
    }

    @Override
    public void onBackPressed() {
        // Needs bindViews to have run first. The page closes at once only when both fields are
        // blank after trimming, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())
                && TextUtils.isEmpty(cardNumberInput.getText().toString().trim())) {
            super.onBackPressed();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(R.string.tip)
                    .setMessage(R.string.tip_leave)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, new AddMemberLeaveListener(this))
                    .show();
        }
    }

}
