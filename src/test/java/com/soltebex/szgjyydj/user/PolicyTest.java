/*
 * Covers both uses of the policy screen. For deduction, a secretary's second listed member is
 * passed in as mode 2 with uid and name. The test checks the empty-selection toast and the bounds
 * that hold a row's score, through the minus and plus buttons and through the edit dialog. It then
 * confirms and waits until the member list shows the score lowered by 2. For adding, the screen is
 * opened from the add-score application's policy field, and a pick followed by confirm writes the
 * policy title into that application.
 */
package com.soltebex.szgjyydj.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.activity.ApplyAddScoreActivity;
import com.soltebex.szgjyydj.user.activity.PartyMemberActivity;
import com.soltebex.szgjyydj.user.activity.PolicyActivity;
import com.soltebex.szgjyydj.user.model.PartyMember;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.soltebex.szgjyydj.user.MemberTest.adapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 and 12: deducting a member's score and picking an add-score policy. */
public class PolicyTest extends AppTest {

    /**
     * Waits for at least one non-null item so that rows exist before findViewByPosition is called
     * on them.
     */
    private RecyclerView openPolicies(PolicyActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> adapter(list).getItemCount() > 0 && adapter(list).getItem(0) != null);
        return list;
    }

    /**
     * Reads the score as shown in the row's view, so that row must already be laid out.
     */
    private static String score(RecyclerView list, int position) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.et_score)).getText().toString();
    }

    @Test
    public void deductionStaysInRangeAndIsSubmitted() {
        login(SECRETARY, PASSWORD);
        PartyMemberActivity members = Robolectric.buildActivity(PartyMemberActivity.class).setup().get();
        RecyclerView memberList = members.findViewById(R.id.recyclerView);
        waitUntil(() -> adapter(memberList).getItem(1) != null);
        PartyMember member = (PartyMember) adapter(memberList).getItem(1);
        Intent intent = new Intent().putExtra("key_1", 2).putExtra("key_2", member.getUid()).putExtra("key_3", member.getName());
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        RecyclerView list = openPolicies(activity);
        assertEquals("选择减分项", activity.titleView.getText().toString());
        activity.rightTextView.performClick();
        assertEquals("请选择减分项", lastToast());
        View row = list.getLayoutManager().findViewByPosition(0);
        // The first policy starts at 2, and the minus tap is refused there, so 2 is its floor.
        assertEquals("2", score(list, 0));
        tap(list, row.findViewById(R.id.iv_sub_score));
        assertEquals("不能再减啦", lastToast());
        // Three plus taps take the score 2→3→4→5 and the fourth is refused with a toast, so 5 is
        // the ceiling.
        for (int i = 0; i < 4; i++) tap(list, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_add_score));
        assertEquals("不能再加啦", lastToast());
        assertEquals("5", score(list, 0));
        tap(list, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.et_score));
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_score)).setText("1");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("分数不能再减少了哦", lastToast());
        assertEquals("2", score(list, 0));
        // Tapping the policy title selects the row, and the confirm message names the member and
        // the row's current score of 2.
        tap(list, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_policy));
        activity.rightTextView.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认要给 " + member.getName() + " 减2分吗？",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("减分成功", lastToast());
        // The member object was read before the deduction, so it still holds the old score; the
        // list is polled until item 1 shows that value minus 2, so 12 would become 10.
        int before = Integer.parseInt(member.getScore());
        waitUntil(() -> Integer.parseInt(((PartyMember) adapter(memberList).getItem(1)).getScore()) == before - 2);
    }

    @Test
    public void pickedAddPolicyReachesTheApplication() {
        login(MEMBER, PASSWORD);
        ApplyAddScoreActivity apply = Robolectric.buildActivity(ApplyAddScoreActivity.class).setup().get();
        apply.findViewById(R.id.ll_policy).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The intent the application started is used unchanged to build the picker, so its extras
        // reach the screen as the application set them.
        Intent intent = shadowOf(apply).getNextStartedActivity();
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        RecyclerView list = openPolicies(activity);
        assertEquals("选择加分项", activity.titleView.getText().toString());
        activity.rightTextView.performClick();
        assertEquals("请选择加分项", lastToast());
        // Row 1 is picked by tapping its whole item view.
        tap(list, list.getLayoutManager().findViewByPosition(1));
        activity.rightTextView.performClick();
        assertTrue(activity.isFinishing());
        // The check reads the application activity that is still open; no receiveResult call is
        // made, yet the picked title appears there.
        assertEquals("发表党建文章", ((TextView) apply.findViewById(R.id.tv_policy)).getText().toString());
    }
}
