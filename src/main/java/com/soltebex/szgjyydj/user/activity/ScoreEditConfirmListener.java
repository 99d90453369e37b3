/*
 * Applies the score typed in the edit dialog to the policy, clamped to the policy's min and max
 * scores, then shows the result in the list's score view and hides the keyboard.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.szgjyydj.user.model.Policy;

class ScoreEditConfirmListener implements DialogInterface.OnClickListener {
    final PolicyChildClickListener outer;
    final EditText editText;
    final Policy policy;
    final TextView scoreView;

    ScoreEditConfirmListener(PolicyChildClickListener outer, EditText editText, Policy policy, TextView scoreView) {
        this.outer = outer;
        this.editText = editText;
        this.policy = policy;
        this.scoreView = scoreView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = editText.getText().toString().trim();
        // Empty input counts as below the minimum and gives min_score; e.g. with a range of 0 to
        // 10, an empty field or -3 gives 0, 15 gives 10 and 7 stays 7, each clamp also showing a
        // toast.
        if (text.length() == 0 || Integer.valueOf(text) < policy.getMin_score()) {
            policy.setCurrentScore(policy.getMin_score());
            Toast.makeText(outer.activity, "分数不能再减少了哦", Toast.LENGTH_SHORT).show();
        } else if (Integer.valueOf(text) > policy.getMax_score()) {
            policy.setCurrentScore(policy.getMax_score());
            Toast.makeText(outer.activity, "分数不能再增加了哦", Toast.LENGTH_SHORT).show();
        } else {
            policy.setCurrentScore(Integer.valueOf(text));
        }
        scoreView.setText("" + policy.getCurrentScore());
        outer.activity.hideKeyboard();
    }
}
