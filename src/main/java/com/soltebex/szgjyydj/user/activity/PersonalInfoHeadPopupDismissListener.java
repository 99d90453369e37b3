/*
 * When the head popup closes, sets the activity's window alpha back to 1, which is fully opaque.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.PopupWindow;

class PersonalInfoHeadPopupDismissListener implements PopupWindow.OnDismissListener {

    final PersonalInfoActivity activity;

    PersonalInfoHeadPopupDismissListener(PersonalInfoActivity activity) { this.activity = activity; }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1f);
    }
}
