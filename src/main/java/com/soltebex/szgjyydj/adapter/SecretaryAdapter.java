/*
 * ListView adapter over Secretary entries that renders two kinds of row from one layout. A uid of
 * -1 marks a section row that shows only the party name in red and opens the add-secretary screen
 * on click. Any other uid shows a member row with avatar, name, party, gender, score and a policy
 * button. getView reuses convertView and the holder stored in its tag. Each branch sets the
 * visibility of both layouts, so a reused view never shows the other kind of row.
 */
package com.soltebex.szgjyydj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.admin.model.Secretary;
import com.soltebex.szgjyydj.util.ImageDisplayUtil;

import java.util.List;

/**
 * 书记适配器
 */
public class SecretaryAdapter extends BaseAdapter {

    /**
     * Package-visible so that AdminSecretaryClickListener and SecretaryPolicyClickListener can
     * start activities from it. The admin listener casts it to AdminSecretaryActivity.
     */
    Context context;
    List<Secretary> secretaries;

    public SecretaryAdapter(Context context, List<Secretary> secretaries) {
        this.context = context;
        this.secretaries = secretaries;
    }

    @Override
    public int getCount() {
        return secretaries.size();
    }

    @Override
    public Object getItem(int position) {
        return secretaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_secretary, null);
            // The holder's constructor stores itself as the view's tag, so the result is not kept
            // here; the getTag call below reads it back.
            new SecretaryViewHolder(convertView);
        }
        SecretaryViewHolder holder = (SecretaryViewHolder) convertView.getTag();
        // A uid of -1 is the marker for a section row.
        if (secretaries.get(position).getUid() == -1) {
            holder.layoutMember.setVisibility(View.GONE);
            holder.text.setTextColor(Color.RED);
            holder.layoutSection.setVisibility(View.VISIBLE);
            holder.layoutSection.setOnClickListener(new AdminSecretaryClickListener(this,
                    position));
            // Concatenating with "" turns a null party name into the text "null" instead of
            // passing null to setText.
            holder.text.setText("" + secretaries.get(position).getParty_name());
        } else {
            holder.layoutMember.setVisibility(View.VISIBLE);
            holder.layoutSection.setVisibility(View.GONE);
            ImageDisplayUtil.displayImage(holder.avatar, secretaries.get(position).getAvatar());
            holder.name.setText(secretaries.get(position).getName());
            holder.party.setText(secretaries.get(position).getParty_name());
            holder.party.setTextColor(Color.RED);
            holder.sex.setImageResource("0".equals(secretaries.get(position).getGender()) ?
                    R.mipmap.sex_woman : R.mipmap.sex_man);
            holder.score.setText("积分 " + secretaries.get(position).getScore());

            //查看政策 隐藏的按钮显示出来
            holder.subScore.setVisibility(View.VISIBLE);
            // The entry is stored on the button under the tv_sub_score key, and
            // SecretaryPolicyClickListener reads it back from the clicked view. This lets the
            // listener find the row's secretary without holding a position.
            holder.subScore.setTag(R.id.tv_sub_score, secretaries.get(position));
            holder.subScore.setOnClickListener(new SecretaryPolicyClickListener(this));

        }
        return convertView;
    }

    /**
     * Caches the child views of one inflated item_secretary row and attaches itself to that view
     * as its tag.
     */
    class SecretaryViewHolder {
        ImageView avatar;
        TextView name;
        TextView party;
        ImageView sex;
        TextView score;
        TextView phone;
        TextView subScore;
        ImageView icon;
        TextView text;
        LinearLayout layoutMember;
        LinearLayout layoutSection;

        public SecretaryViewHolder(View v) {
            avatar = (ImageView) v.findViewById(R.id.item_im_avatar);
            name = (TextView) v.findViewById(R.id.item_tv_name);
            party = (TextView) v.findViewById(R.id.item_tv_party);
            sex = (ImageView) v.findViewById(R.id.iv_sex);
            score = (TextView) v.findViewById(R.id.item_tv_score);
            phone = (TextView) v.findViewById(R.id.item_tv_phone);
            subScore = (TextView) v.findViewById(R.id.tv_sub_score);
            icon = (ImageView) v.findViewById(R.id.item_im_icon);
            text = (TextView) v.findViewById(R.id.item_tv_text);
            layoutMember = (LinearLayout) v.findViewById(R.id.item_layout1);
            layoutSection = (LinearLayout) v.findViewById(R.id.item_layout2);
            v.setTag(this);

        }
    }
}
