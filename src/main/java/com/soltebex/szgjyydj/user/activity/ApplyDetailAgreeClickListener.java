package com.soltebex.szgjyydj.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler of the agree button that forwards the clicked view, so
 * ApplyDetailActivity.onClick can tell its buttons apart.
 */
class ApplyDetailAgreeClickListener extends DebouncingOnClickListener {

    final ApplyDetailActivity_ViewBinding binding;
    final ApplyDetailActivity activity;

    ApplyDetailAgreeClickListener(ApplyDetailActivity_ViewBinding binding, ApplyDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
