/*
 * Binds PayListActivity's RecyclerView field to the rv id under the given root and fails with the
 * quoted field description if the id is absent. unbind nulls both the field and the stored target.
 * A second call finds the target null and throws IllegalStateException.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;

public class PayListActivity_ViewBinding implements Unbinder {
    private PayListActivity activity;

    @UiThread
    public PayListActivity_ViewBinding(PayListActivity target, View source) {
        this.activity = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayListActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.rv = null;
        }
    }
}
