/*
 * Opens AddMemberActivity for the same party with level 2, so the new member is created as
 * secretary; request code 1 lets AddSecretaryActivity.onActivityResult recognise the reply.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.content.Intent;
import android.view.View;

class AddSecretaryClickListener implements View.OnClickListener {
    final AddSecretaryActivity activity;

    AddSecretaryClickListener(AddSecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddMemberActivity.class);
        intent.putExtra("partyId", activity.partyId);
        intent.putExtra("level", 2);
        activity.startActivityForResult(intent, 1);
    }
}
