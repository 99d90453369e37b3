/*
 * Binds a two-level list for choosing message receivers. Each group is a ChooseReceiver branch,
 * and its children are the members returned by getPartyMemberses(). Group rows show an expand
 * icon, the branch name and a check image; child rows show an avatar, name, gender icon, an
 * optional party name and a check image. Checked state is read from each model's tag field, so
 * selection lives in the model list and not in the views. Tapping a group's check image passes the
 * group position to the hosting ChooseReceiverActivity through GroupClickListener, which reads the
 * package-visible context field.
 */
package com.soltebex.szgjyydj.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.notify.model.ChooseReceiver;
import com.soltebex.szgjyydj.util.ImageDisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseReceiverAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this list with the caller's list reference, so the adapter reads
     * the caller's list directly and its changes appear when the list is redrawn.
     */
    private List<ChooseReceiver> groups = new ArrayList<>();
    /**
     * Package-private so GroupClickListener can reach the hosting activity, and it must be a
     * ChooseReceiverActivity for that listener's cast to succeed.
     */
    Context context;

    public ChooseReceiverAdapter(Context context, List<ChooseReceiver> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are the group's party members in list order, so childPosition indexes straight
        // into getPartyMemberses().
        return groups.get(groupPosition).getPartyMemberses().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        // The ChildViewHolder constructor attaches itself to a new view as its tag, so the getTag
        // call below works for both new and recycled rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_personal_partymember, null);
            holder = new ChildViewHolder(convertView);
        }
        holder = (ChildViewHolder) convertView.getTag();


        ImageDisplayUtil.displayImage(holder.avatarView,groups.get(groupPosition).getPartyMemberses().get(childPosition).getAvatar());
        holder.nameView.setText(groups.get(groupPosition).getPartyMemberses().get(childPosition).getName());
        // The party name appears in red only when the session's party level is "3" or "4".
        // Otherwise the field is hidden, which also clears it on recycled rows.
        if (TextUtils.equals(UserSession.getPartyLevel(context), "3") || TextUtils.equals(UserSession.getPartyLevel(context), "4")) {
            holder.partyView.setVisibility(View.VISIBLE);
            holder.partyView.setTextColor(Color.RED);
            holder.partyView.setText(groups.get(groupPosition).getPartyMemberses().get(childPosition).getParty_name());
        } else {
            holder.partyView.setVisibility(View.GONE);
        }

        // Gender "0" selects the woman icon, and any other value, including null, selects the man
        // icon.
        if ("0".equals(groups.get(groupPosition).getPartyMemberses().get(childPosition).getGender())) {
            holder.sexView.setImageResource(R.mipmap.sex_woman);
        } else {
            holder.sexView.setImageResource(R.mipmap.sex_man);
        }


        holder.checkView.setVisibility(View.VISIBLE);
        // A null or empty tag, or "0", means not selected; any other tag value shows the checked
        // image.
        if (TextUtils.isEmpty(groups.get(groupPosition).getPartyMemberses().get(childPosition).getTag()) || groups.get(groupPosition).getPartyMemberses().get(childPosition).getTag().equals("0")) {
            holder.checkView.setImageResource(R.mipmap.ic_check_false);
        } else {
            holder.checkView.setImageResource(R.mipmap.ic_check_true);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getPartyMemberses().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_explistview, null);
            holder = new GroupViewHolder(convertView);
        }
        holder = (GroupViewHolder) convertView.getTag();


        if (isExpanded) {
            holder.iconView.setImageResource(R.mipmap.ic_listview_open);
        } else {
            holder.iconView.setImageResource(R.mipmap.ic_listview_close);
        }


        // A new listener is set on every bind, so a recycled group row always reports its current
        // position and not the one it was first built for.
        holder.checkView.setOnClickListener(new GroupClickListener(this,groupPosition));


        if (TextUtils.isEmpty(groups.get(groupPosition).getTag()) || groups.get(groupPosition).getTag().equals("0")) {
            holder.checkView.setImageResource(R.mipmap.ic_check_false);
        } else {
            holder.checkView.setImageResource(R.mipmap.ic_check_true);
        }
        // Appending "" makes a null branch name display as the text "null".
        holder.textView.setText( groups.get(groupPosition).getBranch_name() + "");
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's views and stores itself as the row's tag, so later binds skip
     * findViewById.
     */
    class GroupViewHolder {

        private ImageView iconView;
        private ImageView checkView;
        private TextView textView;

        public GroupViewHolder(View convertView) {
            iconView = (ImageView) convertView.findViewById(R.id.item_im_icon);
            checkView = (ImageView) convertView.findViewById(R.id.item_check);
            textView = (TextView) convertView.findViewById(R.id.item_tv_text);
            convertView.setTag(this);

        }

    }

    /**
     * Does the same caching for member rows, attaching itself to the row through setTag.
     */
    class ChildViewHolder {

        ImageView sexView;
        private ImageView avatarView;
        private ImageView checkView;
        private TextView nameView;
        private TextView partyView;
        TextView scoreView;

        public ChildViewHolder(View convertView) {
            sexView = (ImageView) convertView.findViewById(R.id.iv_sex);
            scoreView = (TextView) convertView.findViewById(R.id.item_tv_score);
            avatarView = (ImageView) convertView.findViewById(R.id.item_im_avatar);
            checkView = (ImageView) convertView.findViewById(R.id.item_check);
            nameView = (TextView) convertView.findViewById(R.id.item_tv_name);
            partyView = (TextView) convertView.findViewById(R.id.item_tv_party);
            convertView.setTag(this);
        }

    }


}
