/*
 * Maps each row of the personal menu to a screen, chosen by both the row position and
 * activity.level. For rows 1 to 3, levels 3 and 4 go to admin screens: party management with
 * request code 1, secretary management, and messages. Other levels get transfer, record messages
 * and test study instead. From row 4 on, each level has its own order of screens. Position 0,
 * positions above 10 and level cases with no branch do nothing.
 */
package com.soltebex.szgjyydj.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltebex.szgjyydj.admin.activity.AdminPartyActivity;
import com.soltebex.szgjyydj.admin.activity.AdminSecretaryActivity;
import com.soltebex.szgjyydj.exam.activity.TestStudyActivity;
import com.soltebex.szgjyydj.fee.FeeWebViewActivity;
import com.soltebex.szgjyydj.notify.activity.MessageActivity;

class PersonalMenuItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalActivity activity;

    PersonalMenuItemClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The target of each menu entry depends on the user's level
        switch (position) {
            // This is the one entry started for a result, so PersonalActivity can receive a result
            // with request code 1 when AdminPartyActivity finishes.
            case 1:
                if (activity.level == 3 || activity.level == 4) {
                    activity.startActivityForResult(new Intent(activity, AdminPartyActivity.class), 1);
                } else
                    activity.startActivity(new Intent(activity, TransferActivity.class));
                break;

            case 2:
                if (activity.level == 3 || activity.level == 4) {
                    activity.startActivity(new Intent(activity, AdminSecretaryActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, RecordMessageActivity.class));
                }
                break;

            case 3:
                if (activity.level == 3 || activity.level == 4)
                    activity.startActivity(new Intent(activity, MessageActivity.class));
                else
                    activity.startActivity(new Intent(activity, TestStudyActivity.class));
                break;

            // Row 4: level 1 opens messages, level 2 the member list, level 3 score auditing and
            // level 4 a score application; any other level does nothing.
            case 4:
                if (activity.level == 1)
                    activity.startActivity(new Intent(activity, MessageActivity.class));
                else if (activity.level == 2)
                    activity.startActivity(new Intent(activity, PartyMemberActivity.class));
                else if (activity.level == 3)
                    activity.startActivity(new Intent(activity, AuditingScoreActivity.class));
                else if (activity.level == 4) activity.startActivity(new Intent(activity, ApplyAddScoreActivity.class));
                break;

            // Row 5: level 1 applies for points, level 2 opens applications, and every other
            // level, 3 and 4 included, opens its own scores.
            case 5:
                if (activity.level == 1)
                    activity.startActivity(new Intent(activity, ApplyAddScoreActivity.class));
                else if (activity.level == 2)
                    activity.startActivity(new Intent(activity, ApplicationActivity.class));
                else
                    activity.startActivity(new Intent(activity, MyScoreActivity.class));
                break;

            // Row 6 acts only for levels 1 and 2; other levels do nothing here.
            case 6:
                if (activity.level == 1)
                    activity.startActivity(new Intent(activity, MyScoreActivity.class));
                else if (activity.level == 2)
                    activity.startActivity(new Intent(activity, MessageActivity.class));
                break;

            // Row 7: level 1 opens the fee page, and every other level applies for points.
            case 7:
                if (activity.level==1)
                activity.startActivity(new Intent(activity,FeeWebViewActivity.class));
                else
                    activity.startActivity(new Intent(activity, ApplyAddScoreActivity.class));
                break;

            // Rows 8 to 10 ignore the level. For a level 2 user, rows 4 to 10 read: members,
            // applications, messages, score application, auditing, own scores, fees.
            case 8:
                activity.startActivity(new Intent(activity, AuditingScoreActivity.class));
                break;

            case 9:
                activity.startActivity(new Intent(activity, MyScoreActivity.class));
                break;

            case 10:
                activity.startActivity(new Intent(activity, FeeWebViewActivity.class));
                break;
        }
    }
}
