/*
 * Handles taps inside the policy list. A simple tap marks the row as selected in the adapter.
 * Child taps edit that row's current score, either through a dialog where a value is typed or by
 * stepping it down or up by one, bounded by the policy's min and max scores.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.model.Policy;

import app.util.ToastUtil;

class PolicyChildClickListener extends OnItemClickListener {

    final PolicyActivity activity;

    PolicyChildClickListener(PolicyActivity activity) { this.activity = activity; }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When the tapped child is the score field itself, findViewById returns that same view;
        // the dialog's confirm listener writes the new score into it.
        TextView scoreView = view.findViewById(R.id.et_score);
        Policy item = (Policy) adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.et_score) {
            View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_edit, null);
            EditText editText = inflate.findViewById(R.id.et_score);
            editText.setText(item.getCurrentScore() + "");
            // Puts the cursor after the prefilled score so editing starts from the end.
            editText.setSelection(editText.getText().length());
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle("修改分数");
            dialog.setView(inflate);
            dialog.setNegativeButton(R.string.cancel, null);
            dialog.setPositiveButton(R.string.confirm, new ScoreEditConfirmListener(this, editText, item, scoreView));
            dialog.show();
        } else if (id == R.id.iv_sub_score) {
            // Stepping by one from inside the range stops exactly at min_score; e.g. with min 0, a
            // current score of 1 becomes 0, and the next tap only shows a toast.
            if (item.getCurrentScore() == item.getMin_score()) {
                ToastUtil.show(activity, "不能再减啦");
                return;
            }
            item.setCurrentScore(item.getCurrentScore() - 1);
            // Rebinds every row so the changed score is shown.
            adapter.notifyDataSetChanged();
        } else if (id == R.id.iv_add_score) {
            if (item.getCurrentScore() == item.getMax_score()) {
                ToastUtil.show(activity, "不能再加啦");
                return;
            }
            item.setCurrentScore(item.getCurrentScore() + 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only records the selection; the confirm button, handled by PolicyItemClickListener,
        // reads it.
        activity.policyAdapter.setSelectedPosition(position);
    }
}
