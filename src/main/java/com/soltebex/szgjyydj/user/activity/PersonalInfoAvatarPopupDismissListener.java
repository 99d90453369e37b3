/*
 * When the avatar popup closes, sets the activity's window alpha back to 1.0, which is fully
 * opaque.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.PopupWindow;

class PersonalInfoAvatarPopupDismissListener implements PopupWindow.OnDismissListener {
    final PersonalInfoActivity activity;

    PersonalInfoAvatarPopupDismissListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0f);
    }
}
