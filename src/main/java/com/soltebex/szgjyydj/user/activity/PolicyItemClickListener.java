/*
 * Handles the confirm button of the policy screen. With a row selected, category 1 posts the
 * picked policy and its position on the event bus and closes the screen. Any other category asks
 * for confirmation before deducting the policy's current score. With nothing selected, it shows a
 * toast that matches the category.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.global.event.PolicyPickEvent;
import com.soltebex.szgjyydj.user.model.Policy;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;

class PolicyItemClickListener implements View.OnClickListener {

    final PolicyActivity activity;

    PolicyItemClickListener(PolicyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // A negative selected position means no row is selected.
        if (activity.policyAdapter.getSelectedPosition() >= 0) {
            final Policy item = activity.policyAdapter.getItem(activity.policyAdapter.getSelectedPosition());
            if (activity.category == 1) {//addscore
                EventBus.getDefault().post(new PolicyPickEvent(item, activity.policyAdapter.getSelectedPosition()));
                activity.finish();
            } else {//subscore
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setTitle(R.string.tip);
                // The message names whoever the key_3 extra holds and the policy's current score,
                // which may have been edited in the list.
                dialog.setMessage("确认要给 " + activity.getIntent().getStringExtra("key_3")
                        + " 减" + item.getCurrentScore() + "分吗？");
                dialog.setNegativeButton(R.string.cancel, null);
                dialog.setPositiveButton(R.string.confirm, new PolicyDeductConfirmListener(this, item));
                dialog.show();
            }
        } else {//nothing selected
            ToastUtil.show(activity,
                    activity.category == 1 ? R.string.toast_check_add_policy : R.string.toast_check_sub_policy);
        }
    }
}
