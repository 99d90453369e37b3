/*
 * Dialog button handler that asks the detail activity to send its push notice when clicked. It
 * ignores both the dialog and the button index.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.content.DialogInterface;

class PayDetailConfirmListener
    implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.sendPushNotice();
    }

    final PayDetailActivity activity;

    PayDetailConfirmListener(PayDetailActivity payDetailActivity)
    {
        activity = payDetailActivity;
    }
}
