/*
 * Hides the soft keyboard whenever the flat member list is touched, if an input method manager
 * exists and is active; it returns false so the list still receives the touch.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final ChooseReceiverActivity activity;

    HideKeyboardTouchListener(ChooseReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.activity.inputMethodManager != null && this.activity.inputMethodManager.isActive()) {
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.memberListView.getWindowToken(), 0);
        }
        return false;
    }
}
