/*
 * Dialog button handler that closes the dialog by cancelling it. It stores the detail activity,
 * but onClick does not use it.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.content.DialogInterface;

class PayDetailCancelListener
    implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    final PayDetailActivity activity;

    PayDetailCancelListener(PayDetailActivity payDetailActivity)
    {
        activity = payDetailActivity;
    }
}
