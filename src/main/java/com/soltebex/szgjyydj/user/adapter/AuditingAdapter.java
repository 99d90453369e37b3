/*
 * Binds each Score to a row with its title, time and applicant name after a fixed prefix, plus a
 * result label whose text and color come from the score's flag.
 */
package com.soltebex.szgjyydj.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.model.Score;

import java.util.List;

/**
 * List of score applications under audit. Status 1 hides the result label entirely.
 */
public class AuditingAdapter extends BaseQuickAdapter<Score, BaseViewHolder> {

    /**
     * Set at construction, so every row of one adapter takes the same branch for the result label.
     */
    private final int status;

    public AuditingAdapter(List<Score> data, int status) {
        super(R.layout.list_item_auditing, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, Score item) {
        if (status == 1) {
            helper.setVisible(R.id.tv_agree, false);
        } else {
            helper.setVisible(R.id.tv_agree, true);
            // Flag 1 shows the agreed text in the agree color and flag 2 the disagreed text in the
            // disagree color. Any other flag leaves the label's text and color as they already
            // were.
            if (item.getFlag() == 1) {
                helper.setText(R.id.tv_agree, R.string.agreed).setTextColor(R.id.tv_agree, mContext.getResources().getColor(R.color.agree));
            } else if (item.getFlag() == 2) {
                helper.setText(R.id.tv_agree, R.string.disagreed).setTextColor(R.id.tv_agree, mContext.getResources().getColor(R.color.disagree));
            }
        }
        helper.setText(R.id.tv_policy, item.getTitle())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_proposer, "申请人：" + item.getName());

    }
}
