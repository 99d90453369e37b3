/*
 * Lets a user apply for extra score by picking a policy, writing a reason and attaching photos,
 * then submitting. Picking a policy opens PolicyActivity, and the choice comes back as a
 * PolicyPickEvent over EventBus. For that reason the activity registers in initContentView and
 * unregisters in onDestroy. Photos come from the camera or the gallery through a bottom popup, and
 * their paths go to the photo adapter. validateInput checks the form, and uploadScore joins the
 * photo paths and posts the request.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.net.request.ApiRequest;
import app.util.ToastUtil;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BasePhotoActivity;
import com.soltebex.szgjyydj.global.event.PolicyPickEvent;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.user.adapter.PhotoAdapter;
import com.soltebex.szgjyydj.user.model.Policy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyAddScoreActivity extends BasePhotoActivity  implements View.OnClickListener{
	@BindView(R.id.tv_policy)
	TextView tvPolicy;
	@BindView(R.id.tv_score)
	TextView tvScore;
	@BindView(R.id.et_reason)
	EditText etReason;
	@BindView(R.id.rv_photo)
	RecyclerView rvPhoto;

	private PhotoAdapter photoAdapter;
	private Policy policy;
	/**
	 * Stays -1 until a policy is picked, and is sent to PolicyActivity as key_2 each time it is
	 * opened.
	 */
	private int policyPosition = -1;
	PopupWindow popupWindow;
	/**
	 * Starts with one null entry, so a size of 1 means no photo has been added; validateInput and
	 * onBackPressed both rely on this.
	 */
	ArrayList<String> photoPaths = new ArrayList<>();

	@OnClick(R.id.ll_policy)
	public void onClick() {
		Intent intent = new Intent(this, PolicyActivity.class);
		// key_1 is fixed at 1, and key_2 carries the last picked position, which is -1 before any
		// pick.
		intent.putExtra("key_1", 1);
		intent.putExtra("key_2", policyPosition);
		startActivity(intent);
	}

	private void initRecyclerView() {
		// Four cells per row.
		GridLayoutManager manager = new GridLayoutManager(this, 4);
		rvPhoto.setLayoutManager(manager);
		// The null entry is added before the adapter is created, so photoPaths already holds it
		// when it is handed over.
		photoPaths.add(null);
		photoAdapter = new PhotoAdapter(photoPaths, true);
		rvPhoto.setAdapter(photoAdapter);
		rvPhoto.addOnItemTouchListener(new ApplyAddScoreItemClickListener(this));
	}

	private void setupTitleBar() {
		titleView.setText(R.string.apply_add_score);
		rightTextView.setText(R.string.submit);
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setOnClickListener(new ApplyAddScoreSubmitListener(this));
		leftButton.setOnClickListener(new ApplyAddScoreBackListener(this));
	}

	/**
	 * Checks run in a fixed order, and only the first problem found is toasted: no policy, then an
	 * empty reason, then a reason outside 10 to 250 characters after trimming, then no photo. For
	 * example, with a policy chosen, a 9-character reason shows toast_length_reason and returns
	 * false even if no photo was added. Android resource ids are never 0, so a msgId of 0 means
	 * every check passed.
	 */
	final boolean validateInput() {
		String reason = etReason.getText().toString().trim();
		int msgId = 0;
		if (policy == null) {
			msgId = R.string.toast_check_add_policy;
		} else if (TextUtils.isEmpty(reason)) {
			msgId = R.string.toast_check_add_reason;
		} else if (reason.length() < 10 || reason.length() > 250) {
			msgId = R.string.toast_length_reason;
		} else if (photoPaths.size() == 1) {
			msgId = R.string.toast_check_relate_material;
		}
		if (msgId != 0) {
			ToastUtil.show(this, msgId);
			return false;
		}
		return true;
	}

	@Override
	public int getPageId() {
		return R.layout.activity_apply_add_score;
	}

	/**
	 * Sets the alpha of the whole window, where 0 is transparent and 1 is opaque.
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	private void initPopupWindow() {
		View view = getLayoutInflater().inflate(R.layout.popupwindow_head, null);
		TextView takePhoto = (TextView) view.findViewById(R.id.take_photo);
		TextView chooseAlbum = (TextView) view.findViewById(R.id.choose_album);
		TextView cancel = (TextView) view.findViewById(R.id.cancel);
		takePhoto.setOnClickListener(this);
		chooseAlbum.setOnClickListener(this);
		cancel.setOnClickListener(this);
		// The popup is full width and as tall as its content, and the final true makes it
		// focusable.
		popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.AnimBottom);
		view.setOnTouchListener(new ApplyAddScorePopupTouchListener(this));
		popupWindow.setOnDismissListener(new ApplyAddScorePopupDismissListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.take_photo:
				popupWindow.dismiss();
				openCamera();
				break;
			case R.id.choose_album:
				popupWindow.dismiss();
				openGallery();
				break;
			case R.id.cancel:
				popupWindow.dismiss();
				break;
		}
	}

	@Override
	public void onImagesSelected(ArrayList<String> images) {
		// Only the first returned path is used, inserted at index 0 ahead of earlier photos; the
		// list must not be empty, or get(0) throws.
		photoAdapter.addData(0, images.get(0));
		photoAdapter.notifyDataSetChanged();
	}

	@Override
	public void initContentView() {
		// ButterKnife.bind has to run before initRecyclerView, which uses the bound rvPhoto.
		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
		setupTitleBar();
		initPopupWindow();
		initRecyclerView();
	}

	@Override
	protected void onDestroy() {
		// Matches the register call in initContentView, so the bus stops delivering events to this
		// activity once it is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// This reads the displayed policy text, not the policy field.
		String policy = tvPolicy.getText().toString().trim();
		String reason = etReason.getText().toString().trim();
		// The screen closes at once only when nothing was entered: no policy text, an empty reason
		// and only the null photo entry. Anything else asks for confirmation first.
		if (TextUtils.isEmpty(policy) && TextUtils.isEmpty(reason) && photoPaths.size() == 1) {
			super.onBackPressed();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.tip);
			builder.setMessage("是否离开编辑界面？");
			builder.setNegativeButton(R.string.cancel, null);
			builder.setPositiveButton(R.string.confirm, new ApplyAddScoreExitConfirmListener(this));
			builder.show();
		}
	}

	/**
	 * policy must be set, as validateInput checks, because its id and maximum score go into the
	 * request; the score sent is always that maximum.
	 */
	void uploadScore(List<String> paths) {
		ApiRequest request = new TokenRefreshRequest("http://api.example:18088/v2/score/create.jsp");
		request.putParam("category", 1);
		request.putParam("activity_id", policy.getId());
		request.putParam("score", policy.getMax_score());
		request.putParam("content", etReason.getText().toString().trim());
		String pics = "";
		for (int i = 0; i < paths.size(); i++) {
			// Joins the paths with "|" and no trailing separator; for example, ["a.jpg","b.jpg"]
			// gives "a.jpg|b.jpg", and an empty list gives an empty string.
			pics += i < paths.size() - 1 ? paths.get(i) + "|" : paths.get(i);
		}
		request.putParam("img", pics);
		new TokenHandler().send(this, request, new ApplyAddScoreSubmitCallback(this));
	}

	@Subscribe
	public void onPolicyEvent(PolicyPickEvent event) {
		policy = event.getPolicy();
		policyPosition = event.getPosition();
		tvPolicy.setText(policy.getTitle());
		tvScore.setText(policy.getMax_score() + " 分");
		tvScore.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_score_add, 0 ,  R.mipmap.ic_score_more, 0);
	}
}
