/*
 * ButterKnife view binding for FeePayActivity. The constructor looks up each required view in
 * source, assigns it to the matching activity field and wires the confirm button to
 * BindClickListener; unbind nulls those fields and detaches the listener. Each lookup fails fast
 * when a view is missing or has the wrong type, and the quoted description names the field in the
 * error.
 */
package com.soltebex.szgjyydj.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;

import me.relex.circleindicator.CircleIndicator;

public class FeePayActivity_ViewBinding implements Unbinder {
    private FeePayActivity activity;
    /**
     * Holds the confirm view itself, not a listener, so unbind can remove its click listener.
     */
    private View confirmClickListener;

    @UiThread
    public FeePayActivity_ViewBinding(FeePayActivity target, View source) {
        activity = target;

        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
        target.llVpContent = Utils.findRequiredViewAsType(source, R.id.ll_content_vp, "field 'llVpContent'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_code, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.llInputContent = Utils.findRequiredViewAsType(source, R.id.ll_content_input, "field 'llInputContent'", LinearLayout.class);
        target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
        // The confirm view is fetched once and serves both the btnConfirm field and the onClick
        // binding.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.tv_confirm, "field 'btnConfirm'", TextView.class);
        confirmClickListener = view;
        view.setOnClickListener(new BindClickListener(this, target));
        target.llInputContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llInputContentView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeePayActivity target = activity;
        // A second unbind throws, because the first one sets activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.llContent = null;
        target.llVpContent = null;
        target.viewPager = null;
        target.indicator = null;
        target.llInputContent = null;
        target.edtMoney = null;
        target.btnConfirm = null;
        target.llInputContentView = null;

        // Removing the listener drops BindClickListener's references to this binding and the
        // activity.
        confirmClickListener.setOnClickListener(null);
        confirmClickListener = null;
    }
}
