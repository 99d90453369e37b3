/*
 * Lists party members with avatar, name, gender icon, score, title badge and phone. A non-empty
 * phone gets a tel icon and a PhoneClickListener. That listener shows a confirm dialog, whose
 * PhoneDialConfirmListener calls back into dial with the same position, which opens the system
 * dialer.
 */
package com.soltebex.szgjyydj.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter2.ViewHolderAdapter;
import com.soltebex.szgjyydj.util.ImageDisplayUtil;
import com.soltebex.szgjyydj.common.model.ViewHolder;
import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.List;

public class PartyMemberPhoneAdapter extends ViewHolderAdapter<PartyMember> {

    private Context context;


    public PartyMemberPhoneAdapter(Context context, List<PartyMember> dataList) {
        super(context, dataList);
        this.context = context;
    }

    /**
     * Expects a non-null phone, since isEmpty is called on it directly, and does nothing for an
     * empty one. ACTION_DIAL opens the dialer with the number filled in rather than placing the
     * call.
     */
    final void dial(int position) {
        if (!items.get(position).getPhone().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + items.get(position)
                    .getPhone()));
            getContext().startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_personal_partymember;
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, int position) {
        // An empty or unknown title hides the badge. The three known titles each map to their own icon.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            viewHolder.mImageView_2.setVisibility(View.VISIBLE);
            if (items.get(position).getTitle().equals("支部书记")) {
                viewHolder.mImageView_2.setImageResource(R.mipmap.ic_shuji);
            } else if (items.get(position).getTitle().equals("组织委员")) {
                viewHolder.mImageView_2.setImageResource(R.mipmap.ic_zhuzhi);
            } else if (items.get(position).getTitle().equals("宣传委员")) {
                viewHolder.mImageView_2.setImageResource(R.mipmap.ic_xuanchuan);
            } else {
                viewHolder.mImageView_2.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mImageView_2.setVisibility(View.GONE);
        }


        // The avatar URL is shown first. When it is empty and a gender is set, the block below
        // replaces it with a bundled default.
        ImageDisplayUtil.displayImage(viewHolder.mImageView_1, items.get(position).getAvatar());
        viewHolder.mTextView_1.setText(items.get(position).getName());
        // Gender "0" selects the woman icon; any other value, null or empty included, falls
        // through to the man icon.
        viewHolder.mImageView_3.setImageResource("0".equals(items.get(position).getGender()) ?
                R.mipmap.sex_woman : R.mipmap.sex_man);
        viewHolder.mTextView_3.setText("积分 " + items.get(position).getScore());
        // 头像为空且有性别时,显示默认头像
        if (TextUtils.isEmpty(items.get(position).getAvatar())
                && !TextUtils.isEmpty(items.get(position).getGender())) {
            ImageDisplayUtil.displayImage(viewHolder.mImageView_1,
                    TextUtils.equals("0", items.get(position).getGender()) ?
                            "drawable://" + R.mipmap.avatar_woman :
                            "drawable://" + R.mipmap.avatar_man);
        }
        // A null or empty phone blanks and hides the field and removes its icon.
        if (TextUtils.isEmpty(items.get(position).getPhone())) {
            viewHolder.mTextView_4.setText("");
            viewHolder.mTextView_4.setVisibility(View.GONE);
            viewHolder.mTextView_4.setCompoundDrawables(null, null, null, null);
        } else {
            viewHolder.mTextView_4.setVisibility(View.VISIBLE);
            viewHolder.mTextView_4.setText(items.get(position).getPhone());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_tel);
            // setCompoundDrawables needs explicit bounds, so the icon is sized to its minimum
            // width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mTextView_4.setCompoundDrawables(drawable, null, null, null);
            // Each bind attaches a new listener carrying this row's position, so a recycled view
            // acts on the member it now shows.
            viewHolder.mTextView_4.setOnClickListener(new PhoneClickListener(this, position));
        }
    }
}
