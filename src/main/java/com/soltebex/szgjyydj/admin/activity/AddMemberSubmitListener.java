/*
 * Validates the two inputs, copies their trimmed values onto the activity, and shows a
 * confirmation dialog whose positive button submits them through AddMemberConfirmListener.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.soltebex.szgjyydj.util.InputValidator;

/**
 * 提交添加的信息
 */
class AddMemberSubmitListener implements View.OnClickListener {
    final AddMemberActivity activity;

    AddMemberSubmitListener(AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checks stop at the first failure, name before ID card, so no dialog appears unless
        // both pass.
        if (!InputValidator.validateName(activity, activity.nameInput)) return;
        if (!InputValidator.validateIdCard(activity, activity.cardNumberInput)) return;
        // Stored on the activity because the confirm listener reads these fields later instead of
        // reading the inputs.
        activity.memberName = activity.nameInput.getText().toString().trim();
        activity.cardNumber = activity.cardNumberInput.getText().toString().trim();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("确认信息")
                .setMessage("姓名: " + activity.memberName + "\n\n身份证: " + activity.cardNumber)
                .setPositiveButton("确定", new AddMemberConfirmListener(this))
                .setNegativeButton("取消", null)
                .show();
    }
}
