package com.soltebex.szgjyydj.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second debounced handler that also forwards the clicked view to
 * ApplyDetailActivity.onClick(View).
 */
class ApplyDetailViewClickListener extends DebouncingOnClickListener {

    final ApplyDetailActivity_ViewBinding binding;
    final ApplyDetailActivity activity;

    ApplyDetailViewClickListener(ApplyDetailActivity_ViewBinding binding, ApplyDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
