package com.soltebex.szgjyydj.fee.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click listener that passes the clicked view to notifyAllNumbers.
 */
class PayDetailNumbersClickListener extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view) {
        activity.notifyAllNumbers(view);
    }

    final PayDetailActivity_ViewBinding binding;
    final PayDetailActivity activity;

    PayDetailNumbersClickListener(PayDetailActivity_ViewBinding tViewBinding, PayDetailActivity tDetailActivity)
    {
        super();
        binding = tViewBinding;
        activity = tDetailActivity;
    }
}
