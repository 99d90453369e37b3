/*
 * When the popup window closes, it sets the activity's background alpha back to 1.0, which undoes
 * any dimming applied through setBackgroundAlpha.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.PopupWindow;

class ApplyAddScorePopupDismissListener implements PopupWindow.OnDismissListener {

    final ApplyAddScoreActivity activity;

    ApplyAddScorePopupDismissListener(ApplyAddScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setBackgroundAlpha(1.0f);
    }
}
