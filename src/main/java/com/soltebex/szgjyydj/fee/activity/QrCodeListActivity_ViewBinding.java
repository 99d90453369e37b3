/*
 * Binds QrCodeListActivity.mRV to the rv id under the given root view and fails with the quoted
 * field description when the id is missing. unbind clears the field and the stored target. A
 * second call finds the target null and throws IllegalStateException.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;

public class QrCodeListActivity_ViewBinding implements Unbinder {
    private QrCodeListActivity activity;

    @UiThread
    public QrCodeListActivity_ViewBinding(QrCodeListActivity target, View source) {
        this.activity = target;

        target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QrCodeListActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mRV = null;
        }
    }
}
