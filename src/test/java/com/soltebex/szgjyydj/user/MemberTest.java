/*
 * Exercises the member list as a branch secretary, reading rows through the RecyclerView's
 * BaseQuickAdapter once it is filled. The title carries the member count and the secretary is
 * listed first. The right-hand icon toggles sorting: one click orders members by score, highest
 * first, and a second click restores the secretary-first order. A tap on a row's phone number is
 * confirmed to an ACTION_DIAL intent, and the deduct control opens the policy screen with a mode
 * and the member's name.
 */
package com.soltebex.szgjyydj.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.activity.PartyMemberActivity;
import com.soltebex.szgjyydj.user.activity.PolicyActivity;
import com.soltebex.szgjyydj.user.model.PartyMember;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the party members, sorting by score and dialling. */
public class MemberTest extends AppTest {

    /**
     * Shared with PolicyTest through a static import, so both tests read list items the same way.
     */
    static BaseQuickAdapter adapter(RecyclerView list) {
        return (BaseQuickAdapter) list.getAdapter();
    }

    /**
     * Reads the adapter's data rather than views, so it works for rows that are not laid out yet.
     */
    private static String name(RecyclerView list, int position) {
        return ((PartyMember) adapter(list).getItem(position)).getName();
    }

    @Test
    public void secretaryFirstThenSortByScoreAndDial() {
        login(SECRETARY, PASSWORD);
        PartyMemberActivity activity = Robolectric.buildActivity(PartyMemberActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> adapter(list).getItem(0) != null);
        int count = list.getAdapter().getItemCount();
        assertEquals("党员一览(" + count + ")", activity.titleView.getText().toString());
        assertEquals("李娜", name(list, 0));
        activity.findViewById(R.id.iv_right).performClick();
        // Starting at Integer.MAX_VALUE lets the first score pass, and each later score must not
        // exceed the one before: 30, 30, 12 passes, while 12, 30 fails. Scores are strings and are
        // parsed here.
        int previous = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            int score = Integer.parseInt(((PartyMember) adapter(list).getItem(i)).getScore());
            assertTrue(score <= previous);
            previous = score;
        }
        activity.findViewById(R.id.iv_right).performClick();
        assertEquals("李娜", name(list, 0));
        // Idling the main looper lets the RecyclerView lay out its rows before findViewByPosition
        // is used on them.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(1);
        // Row 0 is the secretary's own entry, whose deduct control is not visible; that is why row
        // 1 is used for the phone and deduct taps.
        assertTrue(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_sub_score).getVisibility() != View.VISIBLE);
        TextView phone = row.findViewById(R.id.item_tv_phone);
        tap(list, phone);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("拨打电话:" + phone.getText(), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone.getText(), dial.getDataString());
        tap(list, row.findViewById(R.id.tv_sub_score));
        Intent deduct = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), deduct.getComponent().getClassName());
        assertEquals(2, deduct.getIntExtra("key_1", 0));
        assertEquals(name(list, 1), deduct.getStringExtra("key_3"));
    }
}
