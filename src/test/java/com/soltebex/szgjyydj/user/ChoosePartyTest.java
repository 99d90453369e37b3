/*
 * Logs in as an ordinary member, opens the branch chooser and waits for its list adapter to be
 * set, then checks the six rows, which mix branch headers with selectable branches. A click on the
 * header at position 0 leaves the activity open. A click on the branch at position 2 finishes it
 * with result code 1 and returns the branch name and its id as string extras.
 */
package com.soltebex.szgjyydj.user;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.activity.ChoosePartyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: choosing the destination branch; branch headers cannot be picked. */
public class ChoosePartyTest extends AppTest {

    @Test
    public void partiesListUnderBranchesAndAPickIsReturned() {
        login(MEMBER, PASSWORD);
        ChoosePartyActivity activity = Robolectric.buildActivity(ChoosePartyActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_select_party);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("选择迁入地支部", activity.titleView.getText().toString());
        // The six rows include headers; row 0 renders its text in the header view and row 2 in the
        // name view, which is how the two kinds differ here.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("第一党总支", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_dept_txt_head)).getText().toString());
        assertEquals("第二党支部", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.item_dept_txt_name)).getText().toString());
        list.performItemClick(null, 0, 0);
        assertFalse(activity.isFinishing());
        list.performItemClick(null, 2, 2);
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("第二党支部", result.getStringExtra("key_1"));
        // The id comes back as a string extra, not an int.
        assertEquals("12", result.getStringExtra("key_2"));
    }
}
