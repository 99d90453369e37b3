package com.soltebex.szgjyydj.fee.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same behaviour as PayDetailNumbersClickListener: the clicked view goes to notifyAllNumbers.
 */
class PayDetailNumbersTapListener extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view) {
        activity.notifyAllNumbers(view);
    }

    final PayDetailActivity_ViewBinding binding;
    final PayDetailActivity activity;

    PayDetailNumbersTapListener(PayDetailActivity_ViewBinding tViewBinding, PayDetailActivity tDetailActivity)
    {
        super();
        binding = tViewBinding;
        activity = tDetailActivity;
    }
}
