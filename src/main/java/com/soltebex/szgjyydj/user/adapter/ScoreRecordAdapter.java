/*
 * Binds each Score to a record row showing its title, its time and the result of its audit.
 */
package com.soltebex.szgjyydj.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.model.Score;

import java.util.List;

public class ScoreRecordAdapter extends BaseQuickAdapter<Score, BaseViewHolder> {

    public ScoreRecordAdapter(List<Score> data) {
        super(R.layout.list_item_score_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Score item) {
        helper.setText(R.id.tv_policy, item.getTitle())
                .setText(R.id.tv_time, item.getTime());
        // Flag 1 shows the agreed text in the agree color and flag 2 the disagreed text in the
        // disagree color. Any other value, 0 included, shows the unaudited text in the platform's
        // dark gray, so every row gets a label.
        if (item.getFlag() == 1) {
            helper.setText(R.id.tv_agree, R.string.agreed).setTextColor(R.id.tv_agree, mContext.getResources().getColor(R.color.agree));
        } else if (item.getFlag() == 2) {
            helper.setText(R.id.tv_agree, R.string.disagreed).setTextColor(R.id.tv_agree, mContext.getResources().getColor(R.color.disagree));
        } else {
            helper.setText(R.id.tv_agree, R.string.unaudited).setTextColor(R.id.tv_agree, mContext.getResources().getColor(android.R.color.darker_gray));
        }
    }
}
