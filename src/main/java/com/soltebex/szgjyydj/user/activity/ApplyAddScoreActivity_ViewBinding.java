/*
 * Wires ApplyAddScoreActivity's annotated fields to views. The constructor looks up the four
 * fields and puts a click listener on ll_policy for the activity's onClick, and unbind undoes all
 * of it. llPolicyView is kept so that unbind can remove that listener.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;

public class ApplyAddScoreActivity_ViewBinding implements Unbinder {
	private ApplyAddScoreActivity target;

	private View llPolicyView;

	@UiThread
	public ApplyAddScoreActivity_ViewBinding(ApplyAddScoreActivity target, View source) {
		this.target = target;


		// Each lookup throws if the id is missing or the view has the wrong type, so a layout
		// without one of these views fails at bind time.
		target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
		target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
		target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
		target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.ll_policy, "method 'onClick'");
		llPolicyView = view;
		view.setOnClickListener(new ApplyAddScoreClickListener(this, target));
	}

	@Override
	@CallSuper
	public void unbind() {
		ApplyAddScoreActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;


		target.tvPolicy = null;
		target.tvScore = null;
		target.etReason = null;
		target.rvPhoto = null;


		llPolicyView.setOnClickListener(null);
		llPolicyView = null;

	}
}
