/*
 * Click handler that SecretaryAdapter attaches to each section row. It casts the adapter's context
 * to AdminSecretaryActivity and calls openAddSecretary with the row's position, so the adapter
 * must be built with that activity as its context.
 */
package com.soltebex.szgjyydj.adapter;

import android.view.View;

import com.soltebex.szgjyydj.admin.activity.AdminSecretaryActivity;

/**
 * 分组项目监听器
 */
class AdminSecretaryClickListener implements View.OnClickListener {
    final SecretaryAdapter adapter;
    final int position;

    AdminSecretaryClickListener(SecretaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((AdminSecretaryActivity) adapter.context).openAddSecretary(position);
    }
}
