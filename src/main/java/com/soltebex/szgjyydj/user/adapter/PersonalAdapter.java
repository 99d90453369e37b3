/*
 * Shows the grid of personal menu entries, each with a background image and a label, plus a badge
 * text on selected positions. Which positions get a badge depends on level, set with
 * setPendingInfo before the list is refreshed. Level 1 shows an unconfirmed count at position 3.
 * Level 2 shows a people count at position 3 and the unconfirmed count at position 5.
 */
package com.soltebex.szgjyydj.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter2.ViewHolderAdapter;
import com.soltebex.szgjyydj.common.model.ViewHolder;
import com.soltebex.szgjyydj.user.model.PersonalData;

import java.util.List;

public class PersonalAdapter extends ViewHolderAdapter<PersonalData> {
    private int count = 0;
    /**
     * Kept as a string and compared with "0" to decide whether the unconfirmed badge is hidden.
     */
    private String pendingCount = "0";
    private int level = 1;

    public PersonalAdapter(Context context, List<PersonalData> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_personal_body;
    }

    /**
     * Only changes fields; rows show the new values the next time they are bound.
     */
    public void setPendingInfo(int level, int count, String pendingCount) {
        this.pendingCount = pendingCount;
        this.count = count;
        this.level = level;
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, int position) {
        viewHolder.mTextView_1.setBackgroundResource(this.items.get(position).getImage());
        viewHolder.mTextView_2.setText(this.items.get(position).getText());
        if (this.level == 1) {
            // At level 1 the badge shows only at position 3 and only when something is pending;
            // for example, pendingCount "4" gives "未确认4条", while "0" hides it.
            if (position != 3 || TextUtils.equals(this.pendingCount, "0")) {
                viewHolder.mTextView_3.setVisibility(View.GONE);
            } else {
                viewHolder.mTextView_3.setVisibility(View.VISIBLE);
                viewHolder.mTextView_3.setText("未确认" + this.pendingCount + "条");
            }
        }
        // At level 2 position 3 always shows the count, even when it is 0, and the pending badge
        // moves to position 5.
        if (this.level == 2) {
            if (position == 3) {
                viewHolder.mTextView_3.setVisibility(View.VISIBLE);
                viewHolder.mTextView_3.setText(this.count + "人");
            } else if (position != 5 || TextUtils.equals(this.pendingCount, "0")) {
                viewHolder.mTextView_3.setVisibility(View.GONE);
            } else {
                viewHolder.mTextView_3.setVisibility(View.VISIBLE);
                viewHolder.mTextView_3.setText("未确认" + this.pendingCount + "条");
            }
        }
    }

    public void setPendingCount(int pendingCount) {
        // Converts to text so the "0" check in bindItem still works; passing 0 hides the badge.
        this.pendingCount = pendingCount + "";
    }
}
