/*
 * Debounced ButterKnife click listener for the pay-all control. It makes the same notifyAllNumbers
 * call as the notify-all listener, passing the clicked view.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same behaviour as PayDetailNotifyAllClickListener: the clicked view goes to notifyAllNumbers.
 */
class PayDetailPayAllClickListener extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view) {
        // The clicked view is the only thing that tells this call apart from the notify-all one.
        activity.notifyAllNumbers(view);
    }

    final PayDetailActivity_ViewBinding binding;
    final PayDetailActivity activity;

    PayDetailPayAllClickListener(PayDetailActivity_ViewBinding viewBinding, PayDetailActivity detailActivity)
    {
        super();
        binding = viewBinding;
        activity = detailActivity;
    }
}
