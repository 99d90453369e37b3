/*
 * Binds the detail screen's views into PayDetailActivity's fields with ButterKnife's Utils
 * lookups. A lookup fails with the quoted field description if its id is missing from the layout.
 * The two button views are also kept here and given click listeners that route to
 * notifyAllNumbers, so unbind can detach them later. unbind clears every field and listener and
 * can succeed only once, because a second call throws IllegalStateException.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.soltebex.szgjyydj.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
    private PayDetailActivity activity;
    /**
     * Kept so unbind can remove the click listener set in the constructor after the activity's own
     * fields have been nulled.
     */
    private View notifyAllView;
    private View payAllView;

    @UiThread
    public PayDetailActivity_ViewBinding(PayDetailActivity target, View source) {
        this.activity = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        View view;
        // Looked up as a plain View first, so that the same object can be cast into mTvNotify and
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.tv_notify_all, "field 'mTvNotify' and method 'notifyAllNumbers'");
        target.mTvNotify = Utils.castView(view, R.id.tv_notify_all, "field 'mTvNotify'", TextView.class);
        notifyAllView = view;
        view.setOnClickListener(new PayDetailNotifyAllClickListener(this, target));
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_all, "field 'mTvPayAll' and method 'notifyAllNumbers'");
        target.mTvPayAll = Utils.castView(view, R.id.tv_pay_all, "field 'mTvPayAll'", TextView.class);
        payAllView = view;
        view.setOnClickListener(new PayDetailPayAllClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PayDetailActivity target = this.activity;
        // A null target means unbind already ran, since the stored activity reference is the only
        // record of whether bindings are live.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mTvName = null;
            target.mTvYear = null;
            target.mTvNumber = null;
            target.mTvNotify = null;
            target.mTvTotal = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            target.mTvPayAll = null;
            // Listeners are removed so the views no longer hold the binding and, through it, the
            // activity.
            notifyAllView.setOnClickListener(null);
            notifyAllView = null;
            this.payAllView.setOnClickListener(null);
            payAllView = null;
        }
    }
}
