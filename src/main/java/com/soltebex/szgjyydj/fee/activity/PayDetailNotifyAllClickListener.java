/*
 * ButterKnife debouncing click listener that passes the clicked view to notifyAllNumbers on the
 * PayDetailActivity it was built with.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click listener that passes the clicked view to notifyAllNumbers.
 */
class PayDetailNotifyAllClickListener extends DebouncingOnClickListener
{

    /**
     * DebouncingOnClickListener calls doClick only for clicks it lets through, so a burst of quick
     * taps reaches notifyAllNumbers once.
     */
    @Override
    public void doClick(View view) {
        activity.notifyAllNumbers(view);
    }

    final PayDetailActivity_ViewBinding binding;
    final PayDetailActivity activity;

    PayDetailNotifyAllClickListener(PayDetailActivity_ViewBinding viewBinding, PayDetailActivity detailActivity)
    {
        super();
        binding = viewBinding;
        activity = detailActivity;
    }
}
