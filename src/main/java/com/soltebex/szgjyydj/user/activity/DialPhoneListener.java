/*
 * Positive-button handler for the dial prompt built by PartyMemberActivity. It opens the system
 * dialer with the member's number filled in; ACTION_DIAL only shows the number and does not place
 * the call.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.soltebex.szgjyydj.user.model.PartyMember;

class DialPhoneListener implements DialogInterface.OnClickListener {
    final PartyMemberActivity activity;
    final PartyMember member;

    DialPhoneListener(PartyMemberActivity activity, PartyMember member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With an empty number the dialog just closes and no dialer opens.
        if (!member.getPhone().isEmpty()) {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                    member.getPhone()));
            activity.startActivity(phoneIntent);
        }
    }
}
