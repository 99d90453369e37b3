/*
 * Click listener that the view binding attaches to the confirm button. It forwards each click to
 * the activity's onClick, and its ButterKnife base class handles debouncing.
 */
package com.soltebex.szgjyydj.fee;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindClickListener extends DebouncingOnClickListener {
    final FeePayActivity_ViewBinding binding;
    final FeePayActivity activity;

    BindClickListener(FeePayActivity_ViewBinding feePayActivityViewBinding, FeePayActivity target) {
        this.binding = feePayActivityViewBinding;
        activity = target;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
