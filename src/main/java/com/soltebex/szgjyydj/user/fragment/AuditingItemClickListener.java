/*
 * Opens ApplyDetailActivity for a tapped audit entry, forwarding the fragment's status as key_1
 * and the entry's id and flag as key_2 and key_3. Status is read when the tap happens, so a
 * fragment made with newInstance(1) sends 1.
 */
package com.soltebex.szgjyydj.user.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltebex.szgjyydj.user.activity.ApplyDetailActivity;
import com.soltebex.szgjyydj.user.model.Score;

class AuditingItemClickListener extends OnItemClickListener {

    final AuditingFragment fragment;

    AuditingItemClickListener(AuditingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(fragment.getActivity(), ApplyDetailActivity.class);
        Score score = ((Score) adapter.getItem(position));
        intent.putExtra("key_1", fragment.status);
        intent.putExtra("key_2", score.getId());
        intent.putExtra("key_3", score.getFlag());
        fragment.startActivity(intent);
    }
}
