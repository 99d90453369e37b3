/*
 * Opens BrowseImgActivity when an image in the detail's photo list is tapped, passing the whole
 * image list under "key_1" and the tapped index under "key_2". It reads activity.applyDetail, so
 * it must only fire after the detail has loaded.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class ApplyDetailImageClickListener extends OnItemClickListener {

    final ApplyDetailActivity activity;

    ApplyDetailImageClickListener(ApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, BrowseImgActivity.class);
        intent.putStringArrayListExtra("key_1", activity.applyDetail.getImg());
        intent.putExtra("key_2", position);
        activity.startActivity(intent);
    }
}
