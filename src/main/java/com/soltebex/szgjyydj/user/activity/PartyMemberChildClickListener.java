/*
 * Handles taps on views inside a member row. The phone view opens the dial confirmation on
 * PartyMemberActivity. The score view opens PolicyActivity with 2 under key_1 and the member's uid
 * and name under key_2 and key_3.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.model.PartyMember;

class PartyMemberChildClickListener extends OnItemChildClickListener {
    final PartyMemberActivity activity;

    PartyMemberChildClickListener(PartyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes whatever list the adapter holds now, so after a sort toggle it refers
        // to the score-ordered list.
        PartyMember member = (PartyMember) adapter.getItem(position);
        // Views with any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.item_tv_phone:
                activity.showDialPrompt(member);
                break;
            case R.id.tv_sub_score:
                Intent intent = new Intent(activity, PolicyActivity.class);
                intent.putExtra("key_1", 2);
                intent.putExtra("key_2", member.getUid());
                intent.putExtra("key_3", member.getName());
                activity.startActivity(intent);
                break;
        }
    }
}
