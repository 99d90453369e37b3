/*
 * Binds each PartyMember to a row with a title badge, an avatar, a gender icon, name and score.
 * Rows for members other than the logged-in user also get a phone number and the tv_sub_score
 * control. Clicks on the phone and tv_sub_score views go to the adapter's child click listener, so
 * the host screen decides what they do.
 */
package com.soltebex.szgjyydj.user.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.util.ImageDisplayUtil;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.List;

public class PartyMemberAdapter extends BaseQuickAdapter<PartyMember, BaseViewHolder> {

    public PartyMemberAdapter(List<PartyMember> data) {
        super(R.layout.item_personal_partymember, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyMember item) {
        // An empty title hides the badge. A title equal to one of the three known strings gets
        // that string's icon, and any other title leaves the badge visible with whatever image it
        // already had.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setVisible(R.id.iv_identity, true);
            if (item.getTitle().equals("支部书记")) {
                helper.setImageResource(R.id.iv_identity, R.mipmap.ic_shuji);
            } else if (item.getTitle().equals("组织委员")) {
                helper.setImageResource(R.id.iv_identity, R.mipmap.ic_zhuzhi);
            } else if (item.getTitle().equals("宣传委员")) {
                helper.setImageResource(R.id.iv_identity, R.mipmap.ic_xuanchuan);
            }
        } else {
            helper.setVisible(R.id.iv_identity, false);
        }
        // The avatar is always requested first; when it is empty, the fallback below issues a
        // second display request.
        ImageDisplayUtil.displayImage((ImageView) helper.getView(R.id.item_im_avatar), item.getAvatar());
        // Fall back to a gender-based default avatar
        if (TextUtils.isEmpty(item.getAvatar()) && !TextUtils.isEmpty(item.getGender())) {
            // Gender "0" selects the woman default and any other non-empty value the man default;
            // an empty gender keeps only the first request.
            if (TextUtils.equals("0", item.getGender())) {
                ImageDisplayUtil.displayImage((ImageView) helper.getView(R.id.item_im_avatar), "drawable://" + R.mipmap.avatar_woman);
            } else {
                ImageDisplayUtil.displayImage((ImageView) helper.getView(R.id.item_im_avatar), "drawable://" + R.mipmap.avatar_man);
            }
        }
        // The logged-in user's own row hides phone and tv_sub_score. UserSession.getUid must not
        // return null, or equals throws.
        if (UserSession.getUid(mContext).equals(item.getUid())) {
            helper.setVisible(R.id.tv_sub_score, false).setVisible(R.id.item_tv_phone, false);
        } else {
            helper.setVisible(R.id.tv_sub_score, true).setVisible(R.id.item_tv_phone, true);
            TextView phoneView = helper.getView(R.id.item_tv_phone);
            // With no phone number, the view is hidden and its text and icon are cleared, so a
            // recycled row shows no leftover number.
            if (TextUtils.isEmpty(item.getPhone())) {
                phoneView.setVisibility(View.GONE);
                phoneView.setText("");
                phoneView.setCompoundDrawables(null, null, null, null);
            } else {
                phoneView.setVisibility(View.VISIBLE);
                phoneView.setText(item.getPhone());
                Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.ic_tel);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                phoneView.setCompoundDrawables(drawableLeft, null, null, null);
                helper.addOnClickListener(R.id.item_tv_phone);
            }
        }
        // Unlike the avatar fallback, an empty or missing gender shows the man icon here.
        helper.setImageResource(R.id.iv_sex, "0".equals(item.getGender()) ? R.mipmap.sex_woman : R.mipmap.sex_man);
        helper.setText(R.id.item_tv_name, item.getName())
                .setText(R.id.item_tv_score, "积分 " + item.getScore())
                .addOnClickListener(R.id.tv_sub_score);
    }
}
