/*
 * Lists Policy rows, each with a single-choice check icon and a score. Type 1 shows the maximum
 * score with an add icon. Type 2 shows either an editable score with plus, minus and input
 * controls or a fixed score with a subtract icon. Any other type sets only the check icon and the
 * title.
 */
package com.soltebex.szgjyydj.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.model.Policy;

import java.util.List;

public class PolicyAdapter extends BaseQuickAdapter<Policy, BaseViewHolder> {

    private final int type;
    /**
     * -1 means nothing is selected, so no row starts out checked.
     */
    private int selectedPosition = -1;

    public PolicyAdapter(List<Policy> data, int type) {
        super(R.layout.list_item_policy, data);
        this.type = type;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row, because both the previously checked row and the new one must change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Policy item) {
        // Example: after setSelectedPosition(2), the row at layout position 2 shows the checked
        // icon and every other row shows the unchecked one.
        helper.setImageResource(R.id.iv_check, selectedPosition == helper.getLayoutPosition()
                ? R.mipmap.ic_score_policy_checked : R.mipmap.ic_score_policy_un_check);
        helper.setText(R.id.tv_policy, item.getTitle());
        TextView scoreView = helper.getView(R.id.tv_score);
        if (type == 1) {
            helper.setVisible(R.id.ll_score, false);
            scoreView.setText(item.getMax_score() + "分");
            scoreView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_score_add, 0, 0, 0);
        } else if (type == 2) {
            // A score range lets the user adjust the deduction; a fixed score is shown as-is
            if (item.getMax_score() != item.getMin_score()) {
                scoreView.setText(" 分");
                scoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                helper.setVisible(R.id.ll_score, true)
                        .setText(R.id.et_score, item.getCurrentScore() + "")
                        .addOnClickListener(R.id.iv_add_score)
                        .addOnClickListener(R.id.iv_sub_score)
                        .addOnClickListener(R.id.et_score);
            } else {
                helper.setVisible(R.id.ll_score, false);
                scoreView.setText(item.getMax_score() + "分");
                scoreView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_score_sub, 0, 0, 0);
            }
        }
    }

    @Override
    public void setNewData(List<Policy> data) {
        // For type 2, each policy's current score is reset to its minimum before display, so a
        // range of 2 to 5 starts at 2. A null list is passed through unchanged.
        if (type == 2 && data != null) {
            for (Policy policy : data)
                policy.setCurrentScore(policy.getMin_score());
        }
        super.setNewData(data);
    }
}
