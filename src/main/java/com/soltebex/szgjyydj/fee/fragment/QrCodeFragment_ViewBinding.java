/*
 * Binds QrCodeFragment's four views from the inflated layout and wires the iv_code view. Its click
 * goes to onSaveClick through a DebouncingOnClickListener, which drops repeated rapid clicks, and
 * its long click returns onSaveLongClick's result. The constructor throws if any required view is
 * missing.
 */
package com.soltebex.szgjyydj.fee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;

/**
 * Butter Knife 自动创建, 不要修改
 */
public class QrCodeFragment_ViewBinding implements Unbinder {

    private QrCodeFragment target;

    /**
     * Kept so that unbind can detach both listeners from the same view.
     */
    private View view;

    @UiThread
    public QrCodeFragment_ViewBinding(final QrCodeFragment target, View source) {
        this.target = target;

        target.mLlBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", LinearLayout.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode', method 'onSaveClick', and method 'onSaveLongClick'");
        target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onSaveClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View source) {
                return target.onSaveLongClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QrCodeFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBg = null;
        target.mTvTip = null;
        target.mTvHint = null;
        target.mIvCode = null;

        // Removing the listeners stops them from holding the fragment after unbinding.
        view.setOnClickListener(null);
        view.setOnLongClickListener(null);
        view = null;
    }
}
