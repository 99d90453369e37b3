/*
 * Shows confirmation progress for a message: on success it reveals the confirm view and sets the
 * button's text, color and enabled state by comparing the server's confirmed count with the
 * receiver count; on failure it toasts the error.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.view.View;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.R;

class MessageConfirmCallback implements ApiClient.ResponseListener {
    final MessageDetailsActivity activity;

    MessageConfirmCallback(MessageDetailsActivity messageDetailsActivity) {
        this.activity = messageDetailsActivity;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        this.activity.confirmView.setVisibility(View.VISIBLE);
        int confirmed = Integer.parseInt(apiResponse.getString("confirmed"));
        int size = this.activity.message.getReceiver().size();
        // A single receiver always gets a disabled button, pink for 0 and purple for 1; any other
        // count sets nothing.
        if (size == 1) {
            if (confirmed == 0) {
                this.activity.setConfirmButton("对方暂未确认", R.color.pink, false);
            } else if (confirmed == 1) {
                this.activity.setConfirmButton("对方已确认", R.color.purple, false);
            }
            return;
        } else if (confirmed == 0) {
            this.activity.setConfirmButton("暂时无人确认", R.color.pink, false);
            return;
        } else if (confirmed < size) {
            this.activity.setConfirmButton("已有" + confirmed + "人确认", R.color.pink, true);
            return;
        } else if (confirmed == size) {
            this.activity.setConfirmButton("已有" + confirmed + "人确认", R.color.purple, true);
            return;
        }
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        ToastUtil.show(this.activity, apiResponse.getErrMsg());
    }
}
