/*
 * Single-choice variant of the party member list that uses the same item layout. The fourth image
 * is always shown as a checkbox and is checked only for the row equal to selectedPosition.
 * setSelectedPosition only stores the value, so the checkmark changes on the next bind.
 */
package com.soltebex.szgjyydj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter2.ViewHolderAdapter;
import com.soltebex.szgjyydj.util.ImageDisplayUtil;
import com.soltebex.szgjyydj.common.model.ViewHolder;
import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.List;

public class SelectablePartyMemberAdapter extends ViewHolderAdapter<PartyMember> {

    /**
     * -1 matches no row, so nothing is checked until a position is set.
     */
    private int selectedPosition = -1;//选中的位置

    public SelectablePartyMemberAdapter(Context context, List<PartyMember> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_personal_partymember;
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, int position) {
        viewHolder.mImageView_4.setVisibility(View.VISIBLE);
        viewHolder.mImageView_4.setImageResource(getSelectedPosition() == position ? R.mipmap.ic_check_true : R.mipmap.ic_check_false);
        ImageDisplayUtil.displayImage(viewHolder.mImageView_1, items.get(position).getAvatar());
        viewHolder.mTextView_1.setText(items.get(position).getName());
        // The second text is cleared on each bind, so a reused row shows no leftover text there.
        viewHolder.mTextView_2.setText("");
        // Gender "0" shows the woman icon; anything else, null included, shows the man icon.
        viewHolder.mImageView_3.setImageResource("0".equals(items.get(position).getGender()) ?
                R.mipmap.sex_woman : R.mipmap.sex_man);
        viewHolder.mTextView_3.setText("积分 " + items.get(position).getScore());
        // 头像为空且有性别时,显示默认头像
        if (TextUtils.isEmpty(items.get(position).getAvatar())
                && !TextUtils.isEmpty(items.get(position).getGender())) {
            ImageDisplayUtil.displayImage(viewHolder.mImageView_1,
                    TextUtils.equals("0", items.get(position).getGender()) ? "drawable://" + R.mipmap.avatar_woman :
                            "drawable://" + R.mipmap.avatar_man);
        }
        // An empty phone leaves the field visible but blank, and this adapter attaches no dial
        // listener in either branch.
        if (TextUtils.isEmpty(items.get(position).getPhone())) {
            viewHolder.mTextView_4.setText("");
            viewHolder.mTextView_4.setCompoundDrawables(null, null, null, null);
        } else {
            viewHolder.mTextView_4.setText(items.get(position).getPhone());
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_tel);
            // setCompoundDrawables needs explicit bounds, so the icon takes its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mTextView_4.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
