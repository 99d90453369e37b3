/*
 * Shows a list of users by name only, using the item_show_receiver layout. View creation and
 * recycling come from ViewHolderAdapter, and each row's first text view gets the user's name.
 */
package com.soltebex.szgjyydj.adapter3;

import android.content.Context;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter2.ViewHolderAdapter;
import com.soltebex.szgjyydj.common.model.ViewHolder;
import com.soltebex.szgjyydj.user.model.User;

import java.util.List;

public class UserAdapter extends ViewHolderAdapter<User> {

    public UserAdapter(Context context, List<User> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_show_receiver;
    }

    @Override
    protected void bindItem(ViewHolder holder, int position) {
        holder.mTextView_1.setText(items.get(position).getName());
    }
}
