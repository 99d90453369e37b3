/*
 * Row tap handler for the member list of AdminMemberActivity; its onItemClick body is empty, so a
 * tap changes nothing.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.view.View;
import android.widget.AdapterView;

class MemberItemClickListener implements AdapterView.OnItemClickListener {
    private final AdminMemberActivity activity;

    MemberItemClickListener(AdminMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
