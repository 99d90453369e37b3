/*
 * Checks the personal centre for each role by counting its menu ListView rows after the header
 * loads. The counts are one extra row plus 7 menu rows for a member, 10 for a secretary, 4 for an
 * admin and 5 for a super admin. Row clicks are checked by the class of the activity they start.
 * When no user is logged in, opening the centre finishes it and starts MainActivity instead.
 */
package com.soltebex.szgjyydj.user;

import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.main.activity.MainActivity;
import com.soltebex.szgjyydj.user.activity.MyScoreActivity;
import com.soltebex.szgjyydj.user.activity.PartyMemberActivity;
import com.soltebex.szgjyydj.user.activity.PersonalActivity;
import com.soltebex.szgjyydj.user.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the personal centre, its header, badges and menu per party level. */
public class PersonalTest extends AppTest {

    static PersonalActivity openCentre() {
        return Robolectric.buildActivity(PersonalActivity.class).setup().get();
    }

    /**
     * Builds the row view at a position without a parent and returns its child at the given index;
     * in these tests index 1 holds the label and index 2 the badge text.
     */
    static TextView row(ListView list, int position, int textView) {
        return (TextView) ((android.view.ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(textView);
    }

    /**
     * Each call consumes one started intent from the shadow. If a click starts nothing,
     * getNextStartedActivity returns null and this call throws.
     */
    static String clickRow(PersonalActivity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_personal);
        list.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void memberSeesScoreUnconfirmedBadgeAndSevenRows() {
        login(MEMBER, PASSWORD);
        PersonalActivity activity = openCentre();
        TextView score = activity.findViewById(R.id.tv_score);
        waitUntil(() -> score.getText().length() > 0);
        assertEquals("积分：12", score.getText().toString());
        assertEquals("张伟", ((TextView) activity.findViewById(R.id.tv_per_name)).getText().toString());
        ListView list = activity.findViewById(R.id.lv_personal);
        // The leading 1 counts a row beyond the seven menu entries, so positions do not map one to
        // one onto menu items.
        assertEquals(1 + 7, list.getAdapter().getCount());
        assertEquals("消息推送", row(list, 4, 1).getText().toString());
        assertEquals("未确认1条", row(list, 4, 2).getText().toString());
        assertEquals(MyScoreActivity.class.getName(), clickRow(activity, 6));
        activity.findViewById(R.id.iv_right).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secretarySeesMemberCountAndTenRows() {
        login(SECRETARY, PASSWORD);
        PersonalActivity activity = openCentre();
        TextView score = activity.findViewById(R.id.tv_score);
        waitUntil(() -> score.getText().length() > 0);
        ListView list = activity.findViewById(R.id.lv_personal);
        assertEquals(1 + 10, list.getAdapter().getCount());
        // For a secretary, position 4 shows a member count in its badge rather than the member's
        // unconfirmed count, and its click opens the member list.
        assertTrue(row(list, 4, 2).getText().toString().endsWith("人"));
        assertEquals(PartyMemberActivity.class.getName(), clickRow(activity, 4));
        assertEquals(MyScoreActivity.class.getName(), clickRow(activity, 9));
    }

    @Test
    public void adminLevelsShowNoScoreAndTheirOwnMenus() {
        login(ADMIN, PASSWORD);
        PersonalActivity admin = openCentre();
        // Admins have no score, so the test waits on the name field instead, and the score text
        // stays empty.
        waitUntil(() -> ((TextView) admin.findViewById(R.id.tv_per_name)).getText().length() > 0);
        assertEquals(1 + 4, ((ListView) admin.findViewById(R.id.lv_personal)).getAdapter().getCount());
        assertEquals("", ((TextView) admin.findViewById(R.id.tv_score)).getText().toString());
        // A second login inside the same test needs a new centre; the first activity is not
        // reused.
        login(SUPER_ADMIN, PASSWORD);
        PersonalActivity superAdmin = openCentre();
        assertEquals(1 + 5, ((ListView) superAdmin.findViewById(R.id.lv_personal)).getAdapter().getCount());
        // The score page sits at position 5 for a super admin, 6 for a member and 9 for a
        // secretary.
        assertEquals(MyScoreActivity.class.getName(), clickRow(superAdmin, 5));
    }

    @Test
    public void withoutStoredUserTheCentreLogsOut() {
        PersonalActivity activity = openCentre();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
