/*
 * Debounced click handler, created by the view binding, that ignores which view was clicked and
 * calls the no-argument ApplyAddScoreActivity.onClick(); repeat clicks that arrive too close
 * together are dropped.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyAddScoreClickListener extends DebouncingOnClickListener {

    final ApplyAddScoreActivity_ViewBinding binding;
    final ApplyAddScoreActivity activity;

    ApplyAddScoreClickListener(ApplyAddScoreActivity_ViewBinding binding, ApplyAddScoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
