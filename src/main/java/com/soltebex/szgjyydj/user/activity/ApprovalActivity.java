/*
 * Shows an approval form. bindViews looks up text views for name, sex, phone, card number, job
 * number, exit and enter, plus a submit button. initContentView sets the title and binds the views
 * before setListeners, because setListeners uses submitButton.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.Button;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;

public class ApprovalActivity extends BaseActivity {
	private TextView nameView;
	private TextView sexView;
	private TextView phoneView;
	private TextView cardNumView;
	private TextView jobNumView;
	private Button submitButton;
	private TextView exitView;
	private TextView enterView;

	private void initData() {

	}

	private void bindViews() {
		nameView = (TextView) findViewById(R.id.tv_approval_name);
		sexView = (TextView) findViewById(R.id.tv_approval_sex);
		phoneView = (TextView) findViewById(R.id.tv_approval_phone);
		cardNumView = (TextView) findViewById(R.id.tv_approval_cardNum);
		jobNumView = (TextView) findViewById(R.id.tv_approval_jobNub);
		submitButton = (Button) findViewById(R.id.bt_approval_submit);
		exitView = (TextView) findViewById(R.id.tv_approval_exit);
		enterView = (TextView) findViewById(R.id.tv_approval_enter);
	}

	private void setListeners(){
		// The listener is given this activity, and no other view gets a listener here.
		submitButton.setOnClickListener(new ApprovalClickListener(this));
	}

	@Override
	public int getPageId() {
		return R.layout.activity_approval;
	}

	@Override
	public void initContentView() {
		titleView.setText("审批处理");
		bindViews();
		setListeners();
		initData();

	}
}
