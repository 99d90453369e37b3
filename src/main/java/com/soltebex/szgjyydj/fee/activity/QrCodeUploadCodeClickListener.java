/*
 * Debounced click listener on the code image that forwards to onMyCodeClick, where the iv_code
 * branch opens the gallery. It also holds the binding that created it.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrCodeUploadCodeClickListener extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view) {
        // The debouncing base class calls doClick and suppresses rapid repeat clicks.
        activity.onMyCodeClick(view);
    }

    final QrCodeUploadActivity_ViewBinding binding;
    final QrCodeUploadActivity activity;

    QrCodeUploadCodeClickListener(QrCodeUploadActivity_ViewBinding qrCodeUploadActivity_ViewBinding, QrCodeUploadActivity qrCodeUploadActivity)
    {
        super();
        binding = qrCodeUploadActivity_ViewBinding;
        activity = qrCodeUploadActivity;
    }
}
