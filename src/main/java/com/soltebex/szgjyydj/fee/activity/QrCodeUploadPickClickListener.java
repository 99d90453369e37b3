/*
 * Debounced click listener on the pick area that forwards to onMyCodeClick, whose ll_content_pick
 * branch shows the payment type menu. It also holds its creating binding.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrCodeUploadPickClickListener extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view) {
        activity.onMyCodeClick(view);
    }

    final QrCodeUploadActivity_ViewBinding binding;
    final QrCodeUploadActivity activity;

    QrCodeUploadPickClickListener(QrCodeUploadActivity_ViewBinding qrCodeUploadActivity_ViewBinding, QrCodeUploadActivity qrCodeUploadActivity)
    {
        super();
        binding = qrCodeUploadActivity_ViewBinding;
        activity = qrCodeUploadActivity;
    }
}
