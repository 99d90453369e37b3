/*
 * When the deduction dialog's confirm button is pressed, runs the deduction by passing the policy
 * captured when the dialog was built to submitScore.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.DialogInterface;

import com.soltebex.szgjyydj.user.model.Policy;

class PolicyDeductConfirmListener implements DialogInterface.OnClickListener {
    final PolicyItemClickListener outer;
    final Policy policy;

    PolicyDeductConfirmListener(PolicyItemClickListener outer, Policy policy) {
        this.outer = outer;
        this.policy = policy;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.activity.submitScore(policy);
    }
}
