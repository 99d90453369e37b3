/*
 * Binds the settings screen's four clickable views in the ButterKnife style. The constructor finds
 * each required view in the source and attaches a debounced listener that forwards to the
 * activity's onClick, keeping each view so unbind can detach it. unbind may run only once; a
 * second call throws because the target has already been cleared.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View viewData;
    private View viewModify;
    private View viewAboutUs;
    private View viewBack;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the string describes this
        // binding in that error message.
        view = Utils.findRequiredView(source, R.id.tv_data, "method 'onClick'");
        viewData = view;
        view.setOnClickListener(new SettingDataClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
        viewModify = view;
        view.setOnClickListener(new SettingModifyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
        viewAboutUs = view;
        view.setOnClickListener(new SettingAboutUsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.bt_perInf_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new SettingBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before detaching listeners is what lets a repeated unbind be
        // detected by the null check above.
        this.target = null;

        viewData.setOnClickListener(null);
        viewData = null;
        viewModify.setOnClickListener(null);
        viewModify = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
