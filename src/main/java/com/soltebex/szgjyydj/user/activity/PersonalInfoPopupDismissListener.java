package com.soltebex.szgjyydj.user.activity;

import android.widget.PopupWindow;

class PersonalInfoPopupDismissListener implements PopupWindow.OnDismissListener {

    final PersonalInfoActivity activity;

    PersonalInfoPopupDismissListener(PersonalInfoActivity activity) { this.activity = activity; }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1f);
    }
}
