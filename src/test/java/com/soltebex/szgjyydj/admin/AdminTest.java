/*
 * Drives the party administration screens end to end against seeded data. Each test logs in at a
 * given level and opens the party, member, secretary and add screens with intent extras. It waits
 * on the main looper for server replies, then reads rows straight from each list's adapter and
 * presses views and dialog buttons. The checks cover the rows shown, the intents started and the
 * toasts. After an add or an appointment, result code 3 is fed back to the list screen, which must
 * reload.
 */
package com.soltebex.szgjyydj.admin;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.admin.activity.AddMemberActivity;
import com.soltebex.szgjyydj.admin.activity.AddSecretaryActivity;
import com.soltebex.szgjyydj.admin.activity.AdminMemberActivity;
import com.soltebex.szgjyydj.admin.activity.AdminPartyActivity;
import com.soltebex.szgjyydj.admin.activity.AdminSecretaryActivity;
import com.soltebex.szgjyydj.global.event.PositionEvent;
import com.soltebex.szgjyydj.main.activity.LoginActivity;
import com.soltebex.szgjyydj.main.activity.MainActivity;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.activity.PersonalActivity;
import com.soltebex.szgjyydj.user.activity.PolicyActivity;


import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Party administration (levels 3 and 4). Seed: 第一党总支 holds 第一党支部 (11: 张伟, 李娜 secretary,
 * 王强) and 第二党支部 (12); 第二党总支 holds 第三党支部 (21: 赵敏 secretary, 周军) and 第四党支部 (22: 孙浩, no
 * secretary).
 */
public class AdminTest extends AppTest {

    private AdminMemberActivity openMembers(String partyId, String partyName) {
        AdminMemberActivity activity = open(AdminMemberActivity.class, new Intent()
                .putExtra("partyId", partyId).putExtra("partyName", partyName));
        // Waits until the adapter holds a row, so callers can read rows without waiting for the
        // first reply themselves.
        waitUntil(() -> count(list(activity, R.id.lv_admin_member)) > 0);
        return activity;
    }

    private AdminSecretaryActivity openSecretaries() {
        AdminSecretaryActivity activity = open(AdminSecretaryActivity.class, null);
        waitUntil(() -> count(list(activity, R.id.lv_admin_sec)) > 0);
        return activity;
    }

    private static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    /** Rows the adapter holds now (the list's own count follows only its notifications). */
    private static int count(ListView list) {
        return list.getAdapter().getCount();
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row from the adapter with no convertView, so the row shows the adapter's
        // data even if the list never laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    /** The visible texts of a view, joined by "|". */
    private static String text(View view) {
        // Hidden or gone views add nothing, but an empty visible TextView still adds its "|". For
        // example, a row with a name, an empty text and a score reads name||score|.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly. It returns null
     * when none matches, which the tests use to assert that a button is absent.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void branchesShowTheirPartiesAsTabsAndOpenMembers() {
        login(SUPER_ADMIN, PASSWORD);
        AdminPartyActivity activity = open(AdminPartyActivity.class, null);
        TabLayout tabs = activity.findViewById(R.id.tablayout_admin);
        waitUntil(() -> tabs.getTabCount() > 0);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The seed has two branches, so there are two tabs; the list shows the first tab's two
        // parties.
        assertEquals(2, tabs.getTabCount());
        assertEquals("第二党总支", tabs.getTabAt(1).getText().toString());
        ListView parties = list(activity, R.id.lv_party);
        assertEquals(2, count(parties));
        // A party row shows its name, then its member count, each followed by the separator added
        // by text.
        assertEquals("第一党支部|3人|", text(row(parties, 0)));
        // performItemClick with a null view and id 0 still reaches the list's item click listener
        // for position 0.
        parties.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdminMemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("partyId"));
        assertEquals("第一党支部", next.getStringExtra("partyName"));
    }

    @Test
    public void membersListSecretaryFirstDialAndDeleteAtLevelThree() {
        login(ADMIN, PASSWORD);
        AdminMemberActivity activity = openMembers("21", "第三党支部");
        ListView members = list(activity, R.id.lv_admin_member);
        assertEquals("第三党支部", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // At the admin level the add icon in the title bar is visible, and rows carry a delete
        // button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_right).getVisibility());
        View first = row(members, 0);
        // The secretary sorts first and wears the identity badge; the empty visible field between
        // name and score shows as "||".
        assertTrue(text(first), text(first).startsWith("赵敏||积分 18|13800001006|"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_identity).getVisibility());
        // Tapping the phone number asks first; only the positive button starts the dial intent
        // with a tel: uri.
        first.findViewById(R.id.item_tv_phone).performClick();
        confirm("拨打电话:13800001006");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001006", dial.getDataString());

        // Deleting asks again, naming the member; on success the row leaves the adapter and one
        // member remains.
        withText(first, "删除").performClick();
        confirm("删除该党员“赵敏”？");
        waitUntil(() -> "删除成功".equals(lastToast()));
        assertEquals(1, count(members));
        assertTrue(text(row(members, 0)).startsWith("周军|"));

        // The same list opened by the super admin shows neither the add icon nor any delete
        // button.
        login(SUPER_ADMIN, PASSWORD);
        AdminMemberActivity viewer = openMembers("21", "第三党支部");
        assertEquals(View.GONE, viewer.findViewById(R.id.iv_right).getVisibility());
        assertEquals(null, withText(row(list(viewer, R.id.lv_admin_member), 0), "删除"));
    }

    @Test
    public void removedMemberIsLoggedOutWhenOpeningTheCentre() {
        // Logs in as the member who is about to be deleted and keeps that session's token before
        // the admin login replaces it.
        login("1006", PASSWORD);
        String token = UserSession.getToken(RuntimeEnvironment.getApplication());
        login(ADMIN, PASSWORD);
        AdminMemberActivity members = openMembers("21", "第三党支部");
        withText(row(list(members, R.id.lv_admin_member), 0), "删除").performClick();
        confirm("删除该党员“赵敏”？");
        waitUntil(() -> "删除成功".equals(lastToast()));

        // 赵敏's phone, still holding her session, opens the personal centre from the main screen
        UserSession.saveToken(RuntimeEnvironment.getApplication(), token);
        MainActivity main = open(MainActivity.class, null);
        PersonalActivity centre = open(PersonalActivity.class, null);
        // With the account removed, opening the centre ends both the centre and the main screen.
        waitUntil(() -> centre.isFinishing() && main.isFinishing());
        List<String> started = new ArrayList<>();
        // Drains every intent the main screen started, in order; the first two must be login and
        // then a fresh main screen.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) started.add(next.getComponent().getClassName());
        assertEquals(Arrays.asList(LoginActivity.class.getName(), MainActivity.class.getName()), started.subList(0, 2));
    }

    @Test
    public void addedMemberShowsInThePartyList() {
        login(ADMIN, PASSWORD);
        AdminMemberActivity members = openMembers("21", "第三党支部");
        // The add icon starts the add screen with level 1, and the test opens that same intent
        // itself.
        members.findViewById(R.id.iv_right).performClick();
        Intent request = shadowOf(members).getNextStartedActivity();
        assertEquals(1, request.getIntExtra("level", 0));
        AddMemberActivity add = open(AddMemberActivity.class, request);
        assertEquals("添加党员", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) add.findViewById(R.id.et_add_name)).setText("黄明");
        ((EditText) add.findViewById(R.id.et_add_cardnum)).setText("110105199003071239");
        add.findViewById(R.id.bt_addmember_submit).performClick();
        // Submitting first shows the entered name and id number for confirmation; the request is
        // sent only after the positive button.
        confirm("姓名: 黄明\n\n身份证: 110105199003071239");
        waitUntil(add::isFinishing);
        assertEquals("操作成功", lastToast());
        assertEquals(3, shadowOf(add).getResultCode());

        // Result code 3 makes the member list reload. It is fed back by hand because the test
        // opened the add screen itself.
        shadowOf(members).receiveResult(request, 3, null);
        ListView list = list(members, R.id.lv_admin_member);
        waitUntil(() -> count(list) == 3);
        // The new member is appended as the third row.
        assertTrue(text(row(list, 2)).startsWith("黄明|"));
    }

    @Test
    public void addMemberChecksNameAndIdCardAndAsksBeforeLeaving() {
        login(ADMIN, PASSWORD);
        // Level 2 titles the screen for adding a secretary instead of a member.
        AddMemberActivity add = open(AddMemberActivity.class, new Intent().putExtra("partyId", "21").putExtra("level", 2));
        assertEquals("添加书记", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        EditText name = add.findViewById(R.id.et_add_name);
        EditText card = add.findViewById(R.id.et_add_cardnum);
        View submit = add.findViewById(R.id.bt_addmember_submit);
        // Each failed check shows one toast and stops. The checks run in order: name present,
        // length two to ten, Chinese only, id present, id format.
        submit.performClick();
        assertEquals("请输入姓名", lastToast());
        name.setText("黄");
        submit.performClick();
        assertEquals("姓名长度为2-10个字", lastToast());
        name.setText("Tom");
        submit.performClick();
        assertEquals("姓名只能为中文", lastToast());
        name.setText("黄明");
        submit.performClick();
        assertEquals("请输入身份证号码", lastToast());
        card.setText("11010590030712X");
        submit.performClick();
        assertEquals("身份证号码格式不正确", lastToast());
        // This number differs from the accepted one only in its last digit, yet it is rejected as
        // malformed too.
        card.setText("110105199003071230");
        submit.performClick();
        assertEquals("身份证号码格式不正确", lastToast());

        // Back does not leave at once; it asks first, and only the positive button finishes the
        // screen.
        add.onBackPressed();
        assertFalse(add.isFinishing());
        confirm("是否离开编辑界面？");
        assertTrue(add.isFinishing());
    }

    @Test
    public void secretariesSortedByScoreUnappointAndDeduct() {
        login(SUPER_ADMIN, PASSWORD);
        AdminSecretaryActivity activity = openSecretaries();
        ListView secretaries = list(activity, R.id.lv_admin_sec);
        // All four parties appear: secretaries by score, highest first, then a party without a
        // secretary, whose row begins with the party name.
        assertEquals(4, count(secretaries));
        assertTrue(text(row(secretaries, 0)).startsWith("李娜|第一党支部|积分 20|"));
        assertTrue(text(row(secretaries, 1)).startsWith("赵敏|第三党支部|积分 18|"));
        assertTrue(text(row(secretaries, 3)).startsWith("第四党支部|"));

        // The row of a party without a secretary opens the appoint screen with that party's id.
        row(secretaries, 3).findViewById(R.id.item_layout2).performClick();
        Intent appoint = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddSecretaryActivity.class.getName(), appoint.getComponent().getClassName());
        assertEquals("22", appoint.getStringExtra("partyId"));
        // Deduct opens the policy screen with the secretary's account id under key_2.
        withText(row(secretaries, 0), "减分").performClick();
        Intent deduct = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), deduct.getComponent().getClassName());
        assertEquals("1002", deduct.getStringExtra("key_2"));

        withText(row(secretaries, 0), "调整").performClick();
        confirm("确定取消任命“李娜”的书记身份？");
        // The wait covers the toast, the count and the new order, since the reload can arrive
        // after the toast.
        waitUntil(() -> "操作成功".equals(lastToast()) && count(secretaries) == 4
                && !text(row(secretaries, 0)).startsWith("李娜"));
        // The party that lost its secretary stays listed as a secretary-less row, sorted after the
        // remaining secretaries.
        assertTrue(text(row(secretaries, 2)).startsWith("第一党支部|"));
    }

    @Test
    public void secretariesReloadOnAPositionEventWithALayoutBeforeTheReply() {
        login(SUPER_ADMIN, PASSWORD);
        ListView secretaries = list(openSecretaries(), R.id.lv_admin_sec);
        // A position event with value 2 makes the list reload. The layout pass right after it runs
        // before the reply arrives, and the list must still end with its four rows.
        EventBus.getDefault().post(new PositionEvent(2));
        secretaries.layout(0, 0, secretaries.getWidth(), secretaries.getHeight() - 1);
        waitUntil(() -> count(secretaries) == 4);
    }

    @Test
    public void appointedSecretaryShowsInTheOverview() {
        login(ADMIN, PASSWORD);
        AdminSecretaryActivity overview = openSecretaries();
        ListView secretaries = list(overview, R.id.lv_admin_sec);
        row(secretaries, 3).findViewById(R.id.item_layout2).performClick();
        Intent request = shadowOf(overview).getNextStartedActivity();
        AddSecretaryActivity appoint = open(AddSecretaryActivity.class, request);
        TextView title = appoint.findViewById(R.id.tv_title);
        // The title shows the number of candidates in brackets once the candidate list has loaded.
        waitUntil(() -> "任命书记(1)".contentEquals(title.getText()));
        appoint.findViewById(R.id.iv_right).performClick();
        // The title icon here opens the add screen at level 2, for adding a secretary.
        assertEquals(2, shadowOf(appoint).getNextStartedActivity().getIntExtra("level", 0));

        ListView members = list(appoint, R.id.lv_add_secretary);
        // Selecting the first candidate and submitting asks to confirm the appointment, naming the
        // member and the party.
        members.performItemClick(null, 0, 0);
        appoint.findViewById(R.id.bt_addsec1_submit).performClick();
        confirm("确定任命“孙浩”为第四党支部书记？");
        waitUntil(appoint::isFinishing);
        assertEquals("操作成功", lastToast());
        assertEquals(3, shadowOf(appoint).getResultCode());

        shadowOf(overview).receiveResult(request, 3, null);
        // After result 3 the overview reloads, and the formerly secretary-less party now lists its
        // new secretary with a score.
        waitUntil(() -> count(secretaries) == 4 && text(row(secretaries, 3)).startsWith("孙浩|第四党支部|积分 5|"));
    }
}
