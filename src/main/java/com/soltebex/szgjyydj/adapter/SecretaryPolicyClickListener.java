/*
 * Opens PolicyActivity for the Secretary stored in the clicked view's tag under R.id.tv_sub_score.
 * It passes key_1 as the integer 2, key_2 as the uid turned into a string, and key_3 as the name;
 * for example, uid 57 is sent as "57".
 */
package com.soltebex.szgjyydj.adapter;

import android.content.Intent;
import android.view.View;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.admin.model.Secretary;
import com.soltebex.szgjyydj.user.activity.PolicyActivity;

/**
 *政策的点击监听器
 */
class SecretaryPolicyClickListener implements View.OnClickListener {
    final SecretaryAdapter adapter;

    SecretaryPolicyClickListener(SecretaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Secretary secretary = (Secretary) v.getTag(R.id.tv_sub_score);
        final Intent intent = new Intent(adapter.context, PolicyActivity.class);
        intent.putExtra("key_1", 2);
        intent.putExtra("key_2", secretary.getUid() + "");
        intent.putExtra("key_3", secretary.getName());
        adapter.context.startActivity(intent);
    }
}
