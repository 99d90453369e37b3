/*
 * Handles taps in the photo grid of the add-score screen: a null item opens the photo-source
 * popup, any other item opens the full-screen image viewer, and a tap on an item's child view
 * removes that item.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltebex.szgjyydj.R;

import app.util.ToastUtil;

class ApplyAddScoreItemClickListener extends OnItemClickListener {

    final ApplyAddScoreActivity activity;

    ApplyAddScoreItemClickListener(ApplyAddScoreActivity activity) { this.activity = activity; }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Removal goes through the adapter, so the grid is refreshed at that position.
        adapter.remove(position);
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        String item = (String) adapter.getItem(position);
        if (item == null) {
            // A null item starts adding a photo; with four paths already held, only a toast is
            // shown and the popup stays closed.
            if (activity.photoPaths.size() == 4) {
                ToastUtil.show(activity, R.string.toast_max_photo);
                return;
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Hides the reason field's keyboard first so it is not left over the popup.
            imm.hideSoftInputFromWindow(activity.etReason.getWindowToken(), 0);
            // Dims the window behind the popup, which is shown at the bottom centre of the screen.
            activity.setBackgroundAlpha(0.7f);
            activity.popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            Intent intent = new Intent(activity, BrowseImgActivity.class);
            // The viewer gets the whole path list plus the tapped position as the index to start
            // from.
            intent.putStringArrayListExtra("key_1", activity.photoPaths);
            intent.putExtra("key_2", position);
            activity.startActivity(intent);
        }
    }
}
