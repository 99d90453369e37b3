/*
 * Binds PayDetailFragment's RecyclerView field to the view with id rv and clears it on unbind. The
 * constructor throws if that view is missing, and unbind throws IllegalStateException if it is
 * called a second time.
 */
package com.soltebex.szgjyydj.fee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;

/**
 * Butter Knife 自动创建, 不要修改
 */
public class PayDetailFragment_ViewBinding implements Unbinder {
    private PayDetailFragment target;

    @UiThread
    public PayDetailFragment_ViewBinding(PayDetailFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
    }
}
