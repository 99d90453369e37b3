/*
 * Debounced click handler for the about-us entry; it forwards the clicked view to
 * SettingActivity.onClick, so rapid repeat taps are handled once. The binding is only stored.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingAboutUsClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    SettingAboutUsClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
