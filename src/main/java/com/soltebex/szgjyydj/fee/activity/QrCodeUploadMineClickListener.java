/*
 * Debounced click listener on the mine view that forwards to onMyCodeClick, whose tv_code_mine
 * branch opens the QR code list screen. It also holds the binding that created it.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrCodeUploadMineClickListener extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view) {
        activity.onMyCodeClick(view);
    }

    final QrCodeUploadActivity_ViewBinding binding;
    final QrCodeUploadActivity activity;

    QrCodeUploadMineClickListener(QrCodeUploadActivity_ViewBinding qrCodeUploadActivity_ViewBinding, QrCodeUploadActivity qrCodeUploadActivity)
    {
        super();
        binding = qrCodeUploadActivity_ViewBinding;
        activity = qrCodeUploadActivity;
    }
}
