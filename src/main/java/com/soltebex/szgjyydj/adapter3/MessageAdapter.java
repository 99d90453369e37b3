/*
 * Binds message rows in one of two modes chosen by setMode. Mode 0 shows the sender name with a
 * confirmation badge, and mode 1 shows the receivers and hides the badge. Both modes then fill in
 * the relative creation time and the content text. Layout inflation and view lookup come from
 * ViewHolderAdapter, and this class supplies only the layout id and the per-row binding.
 */
package com.soltebex.szgjyydj.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter2.ViewHolderAdapter;
import com.soltebex.szgjyydj.common.model.ViewHolder;
import com.soltebex.szgjyydj.notify.model.Message;
import com.soltebex.szgjyydj.util.RelativeTimeUtil;

import java.util.List;

public class MessageAdapter extends ViewHolderAdapter<Message> {
    private int mode;
    private Context context;
    /**
     * The constructor replaces this value with the R.dimen.width resource, converted to pixels and
     * truncated to an int.
     */
    private int itemWidth = 85;

    public MessageAdapter(Context context, List<Message> items) {
        super(context, items);
        this.context = context;
        itemWidth = (int) context.getResources().getDimension(R.dimen.width);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_personal_message;
    }

    @Override
    protected void bindItem(ViewHolder holder, int position) {
        if (mode == 0) {
            holder.mTextView_1.setWidth(itemWidth);
            holder.mTextView_1.setText(items.get(position).getUser_name());

            // Only the exact text "已确认" selects the confirmed colour and background; every other
            // status uses the unconfirmed style.
            if (items.get(position).getIs_confirmed().equals("已确认")) {
                holder.mTextView_2.setTextColor(Color.parseColor("#826ffd"));
                holder.mTextView_2.setBackgroundResource(R.drawable.message_confirmed_shape);
            } else {
                holder.mTextView_2.setTextColor(Color.parseColor("#fd6fab"));
                holder.mTextView_2.setBackgroundResource(R.drawable.message_unconfirmed_shape);
            }
            holder.mTextView_2.setVisibility(View.VISIBLE);
            holder.mTextView_2.setText(items.get(position).getIs_confirmed());

        }

        if (mode == 1) {
            List<String> receivers = items.get(position).getReceiver();
            // One or two receivers are joined with spaces. Three or more show the first two plus a
            // count, e.g. [A, B, C, D] gives "A B 等4人".
            if (receivers.size() == 1) {
                holder.mTextView_1.setText(receivers.get(0));
            } else if (receivers.size() == 2) {
                holder.mTextView_1.setText(receivers.get(0) + " " + receivers.get(1));
            } else {
                holder.mTextView_1.setText(receivers.get(0) + " " + receivers.get(1) + " 等" + receivers.size() + "人");
            }

            holder.mTextView_2.setVisibility(View.GONE);
        }
        holder.mTextView_3.setText(RelativeTimeUtil.formatRelativeTime(items.get(position).getCreate_time()));
        holder.mTextView_4.setText(items.get(position).getContent());
    }

    /**
     * mode 0 显示用户名与确认状态，mode 1 显示收件人
     */
    public void setMode(int mode) {
        // Takes effect on rows bound after the change; until it is called the mode is 0.
        this.mode = mode;
    }
}
