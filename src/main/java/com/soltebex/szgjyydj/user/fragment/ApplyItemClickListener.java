/*
 * Opens ApplyDetailActivity for a tapped score entry, passing a fixed 3 under key_1 together with
 * the entry's id under key_2 and flag under key_3. AuditingItemClickListener sends the same three
 * keys, so only key_1 differs between the two ways of opening that screen.
 */
package com.soltebex.szgjyydj.user.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltebex.szgjyydj.user.activity.ApplyDetailActivity;
import com.soltebex.szgjyydj.user.model.Score;

class ApplyItemClickListener extends OnItemClickListener {

    final ApplyFragment fragment;

    ApplyItemClickListener(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the list holding Score items, as the ScoreRecordAdapter built by
        // ApplyFragment does.
        Score score = (Score) adapter.getItem(position);
        Intent intent = new Intent(fragment.getActivity(), ApplyDetailActivity.class);
        intent.putExtra("key_1", 3);
        intent.putExtra("key_2", score.getId());
        intent.putExtra("key_3", score.getFlag());
        fragment.startActivity(intent);
    }
}
