/*
 * On the confirm dialog's positive button, submits the name and card number that
 * AddMemberSubmitListener stored on the activity, not the current contents of the inputs.
 */
package com.soltebex.szgjyydj.admin.activity;

import android.content.DialogInterface;

/**
 * 点击确认提交数据
 */
class AddMemberConfirmListener implements DialogInterface.OnClickListener {
    final AddMemberSubmitListener submitter;

    AddMemberConfirmListener(AddMemberSubmitListener submitter) {
        this.submitter = submitter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        submitter.activity.submitMember(submitter.activity.cardNumber, submitter.activity.memberName);
    }
}
