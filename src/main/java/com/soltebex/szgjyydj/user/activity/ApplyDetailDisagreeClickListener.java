package com.soltebex.szgjyydj.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler of the disagree button that also forwards the clicked view to
 * ApplyDetailActivity.onClick(View).
 */
class ApplyDetailDisagreeClickListener extends DebouncingOnClickListener {

    final ApplyDetailActivity_ViewBinding binding;
    final ApplyDetailActivity activity;

    ApplyDetailDisagreeClickListener(ApplyDetailActivity_ViewBinding binding, ApplyDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
