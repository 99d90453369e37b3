/*
 * Binds ApplyDetailActivity's fields to views from the given source. Clicks on tv_agree and
 * tv_disagree go to the activity's onClick through two listeners. unbind clears every field,
 * detaches both listeners and drops the target, so it can run only once. The two clickable views
 * are kept in agreeView and disagreeView for that cleanup.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;

public class ApplyDetailActivity_ViewBinding implements Unbinder {
	private ApplyDetailActivity target;

	private View agreeView;
	private View disagreeView;

	@UiThread
	public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target, View source) {
		this.target = target;


		// findRequiredViewAsType throws when an id is missing or has another view type, so a
		// broken layout shows up as soon as binding runs.
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
		target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
		target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
		target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
		target.proposer = Utils.findRequiredViewAsType(source, R.id.proposer, "field 'proposer'", TextView.class);
		target.tvProposer = Utils.findRequiredViewAsType(source, R.id.tv_proposer, "field 'tvProposer'", TextView.class);
		View view;
		// Each clickable view is looked up once and then cast, so the same view object serves as
		// both the field and the listener target.
		view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
		target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
		agreeView = view;
		view.setOnClickListener(new ApplyDetailAgreeClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onClick'");
		target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
		disagreeView = view;
		view.setOnClickListener(new ApplyDetailDisagreeClickListener(this, target));
		// Bound after the buttons; the order does not matter, since every lookup searches the same
		// source view.
		target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ApplyDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;


		target.tvTime = null;
		target.tvPolicy = null;
		target.tvReason = null;
		target.rvPhoto = null;
		target.tvState = null;
		target.proposer = null;
		target.tvProposer = null;
		target.tvAgree = null;
		target.tvDisagree = null;
		target.llAgree = null;


		// Listeners are removed before the references are dropped, so clicks after unbind no
		// longer reach the activity.
		agreeView.setOnClickListener(null);
		agreeView = null;
		disagreeView.setOnClickListener(null);
		disagreeView = null;

	}
}
