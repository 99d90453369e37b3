/*
 * Handles taps on the avatar in PersonalInfoActivity and branches on its editing flag. In edit
 * mode it requests storage and camera permissions, dims the window to 0.7 and opens the bottom
 * photo-source popup. Otherwise it loads the user's avatar into the full-width preview, dims the
 * window to 0.1 and centres that popup.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;

class AvatarClickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    AvatarClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.editing) {
            activity.requestPermissions();
            activity.setWindowAlpha(0.7f);
            activity.headPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            Glide.with(activity).load(activity.user.getAvatar())
                    .into(activity.bigAvatarView);
            activity.setWindowAlpha(0.1f);
            activity.avatarPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }
}
