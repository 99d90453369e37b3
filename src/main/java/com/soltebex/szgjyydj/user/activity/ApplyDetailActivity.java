/*
 * Shows one score application and, depending on the caller, lets an auditor agree or disagree with
 * it. The intent's key_2 carries the application id that loadDetail and submitAudit send, and
 * key_1 picks the view mode used by updateStateView. ApplyDetailLoadCallback and
 * ApplyDetailSubmitCallback receive this activity to handle the replies. applyDetail must be set
 * before either button is pressed, since both dialogs show its name.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.net.request.ApiRequest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.user.model.ApplyDetail;

public class ApplyDetailActivity extends BaseActivity {

	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_policy)
	TextView tvPolicy;
	@BindView(R.id.tv_reason)
	TextView tvReason;
	@BindView(R.id.rv_photo)
	RecyclerView rvPhoto;
	@BindView(R.id.tv_state)
	TextView tvState;
	@BindView(R.id.proposer)
	TextView proposer;
	@BindView(R.id.tv_proposer)
	TextView tvProposer;
	@BindView(R.id.tv_agree)
	TextView tvAgree;
	@BindView(R.id.tv_disagree)
	TextView tvDisagree;
	@BindView(R.id.ll_agree)
	LinearLayout llAgree;

	private int applyId;
	ApplyDetail applyDetail;

	private void loadDetail() {
		ApiRequest request = new TokenRefreshRequest("http://api.example:18088/v2/score/show.jsp");
		request.putParam("id", applyId);
		new TokenHandler().send(this, request, new ApplyDetailLoadCallback(this));
	}

	final void updateStateView(int state) {
		// Mode 1 shows the agree and disagree row instead of a state label.
		int type = getIntent().getIntExtra("key_1", 0);
		if (type == 1) {
			tvState.setVisibility(View.GONE);
			llAgree.setVisibility(View.VISIBLE);
		} else {
			tvState.setVisibility(View.VISIBLE);
			// State 1 means passed, 2 means rejected, and any other value is shown as waiting.
			if (state == 1) {
				tvState.setTextColor(getResources().getColor(R.color.agree));
				tvState.setText("审核通过");
			} else if (state == 2) {
				tvState.setTextColor(getResources().getColor(R.color.disagree));
				tvState.setText("未通过审核");
			} else {
				tvState.setTextColor(getResources().getColor(R.color.wait_auditing));
				tvState.setText(R.string.wait_auditing);
			}
			// Mode 2 only hides the buttons, and mode 3 also hides the proposer labels. Any other
			// mode returns early and leaves llAgree as the layout set it. For example, mode 3 with
			// state 2 shows the rejected text in the disagree color, with no proposer and no
			// buttons.
			switch (type) {
				case 2:
					break;
				case 3:
					proposer.setVisibility(View.GONE);
					tvProposer.setVisibility(View.GONE);
					break;
				default:
					return;
			}
			llAgree.setVisibility(View.GONE);
		}
	}

	private void initRecyclerView() {
		// Three cells per row; no adapter is set here.
		GridLayoutManager manager = new GridLayoutManager(this, 3);
		rvPhoto.setLayoutManager(manager);
		rvPhoto.addOnItemTouchListener(new ApplyDetailImageClickListener(this));
	}

	@Override
	public int getPageId() {
		return R.layout.activity_score_detail;
	}

	@Override
	public void initContentView() {
		titleView.setText(R.string.title_apply_detail);
		ButterKnife.bind(this);
		// Read before loadDetail, which sends it; a missing extra gives 0.
		applyId = getIntent().getIntExtra("key_2", 0);
		initRecyclerView();
		loadDetail();
	}

	final void submitAudit(int state) {
		// Sends the application id, with state as the pass value.
		ApiRequest request = new TokenRefreshRequest("http://api.example:18088/v2/score/share.jsp");
		request.putParam("id", applyId);
		request.putParam("pass", state);
		new TokenHandler().send(this, request, new ApplyDetailSubmitCallback(this));
	}

	@OnClick({R.id.tv_agree, R.id.tv_disagree})
	public void onClick(View view) {
		AlertDialog.Builder builder;
		// Both buttons build the same kind of dialog, each with its own message and confirm
		// listener; any other id returns without showing anything.
		switch (view.getId()) {
			case R.id.tv_agree:
				builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.tip);
				builder.setMessage("确认同意 " + applyDetail.getName() + " 的加分申请？");
				builder.setNegativeButton(R.string.cancel, null);
				builder.setPositiveButton(R.string.confirm, new ApplyDetailAgreeConfirmListener(this));

				break;
			case R.id.tv_disagree:
				builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.tip);
				builder.setMessage("确认拒绝 " + applyDetail.getName() + " 的加分申请？");
				builder.setNegativeButton(R.string.cancel, null);
				builder.setPositiveButton(R.string.confirm, new ApplyDetailDisagreeConfirmListener(this));
				break;
			default:
				return;
		}
		builder.show();
	}
}
