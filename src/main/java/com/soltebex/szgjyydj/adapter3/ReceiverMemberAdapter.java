/*
 * Flat-list version of the member rows used by ChooseReceiverAdapter. Each row binds one
 * ChooseReceiver.PartyMembers with an avatar, name, gender icon, optional party name and a check
 * image. The check image follows only the member's tag, so a row's checked look changes only when
 * that tag changes and the list is redrawn. Row views are recycled through PartyMemberViewHolder,
 * which is stored as each view's tag.
 */
package com.soltebex.szgjyydj.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.notify.model.ChooseReceiver;
import com.soltebex.szgjyydj.util.ImageDisplayUtil;

import java.util.List;

public class ReceiverMemberAdapter extends BaseAdapter {

    private List<ChooseReceiver.PartyMembers> members;
    private Context context;

    public ReceiverMemberAdapter(Context context, List<ChooseReceiver.PartyMembers> members) {
        this.context = context;
        // Keeps the caller's list reference, so the count and rows follow whatever that list holds
        // when the list is redrawn.
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int i) {
        return members.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PartyMemberViewHolder holder;
        // The holder constructor tags a new view with itself, so the getTag below serves both new
        // and recycled views.
        if (view == null) {
            view = View.inflate(context, R.layout.item_personal_partymember, null);
            holder = new PartyMemberViewHolder(view);
        }
        holder = (PartyMemberViewHolder) view.getTag();

        ImageDisplayUtil.displayImage(holder.avatarView,members.get(position).getAvatar());
        holder.nameView.setText(members.get(position).getName());
        // The party name appears in red only for session party level "3" or "4". It is hidden
        // otherwise, so recycled rows don't keep an old name.
        if (TextUtils.equals(UserSession.getPartyLevel(context), "3") || TextUtils.equals(UserSession.getPartyLevel(context), "4")) {
            holder.partyView.setVisibility(View.VISIBLE);
            holder.partyView.setTextColor(Color.RED);
            holder.partyView.setText(members.get(position).getParty_name());
        } else {
            holder.partyView.setVisibility(View.GONE);
        }

        // Gender "0" uses the woman icon, and anything else, null included, uses the man icon.
        if ("0".equals(members.get(position).getGender())) {
            holder.sexView.setImageResource(R.mipmap.sex_woman);
        } else {
            holder.sexView.setImageResource(R.mipmap.sex_man);
        }

        holder.checkView.setVisibility(View.VISIBLE);
        // A null, empty or "0" tag shows unchecked; any other value shows checked.
        if (TextUtils.isEmpty(members.get(position).getTag()) || members.get(position).getTag().equals("0")) {
            holder.checkView.setImageResource(R.mipmap.ic_check_false);
        } else {
            holder.checkView.setImageResource(R.mipmap.ic_check_true);
        }
        return view;
    }

    /**
     * Holds the looked-up views of one item_personal_partymember row.
     */
    class PartyMemberViewHolder {
        private ImageView avatarView;
        private ImageView checkView;
        private TextView nameView;
        private TextView partyView;
        private TextView scoreView;
        ImageView sexView;

        public PartyMemberViewHolder(View convertView) {
            avatarView = (ImageView) convertView.findViewById(R.id.item_im_avatar);
            checkView = (ImageView) convertView.findViewById(R.id.item_check);
            nameView = (TextView) convertView.findViewById(R.id.item_tv_name);
            partyView = (TextView) convertView.findViewById(R.id.item_tv_party);
            scoreView = (TextView) convertView.findViewById(R.id.item_tv_score);
            sexView = (ImageView) convertView.findViewById(R.id.iv_sex);
            convertView.setTag(this);
        }


    }
}
