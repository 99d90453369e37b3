/*
 * Confirm-button handler for the member delete dialog: it looks up the member at the saved
 * position and asks AdminMemberActivity to delete that uid, passing the position along as well.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.content.DialogInterface;

class MemberDeleteClickListener implements DialogInterface.OnClickListener {
    final int position;
    final MemberMenuItemClickListener owner;

    MemberDeleteClickListener(MemberMenuItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdminMemberActivity activity = owner.activity;
        activity.deleteMember(activity.members.get(position).getUid(), position);
    }
}
