/*
 * Logs in as a member, opens the my-score screen and waits until the sticky-header list has an
 * adapter. It then inflates header and row views straight from that adapter to check three
 * records, their month headers, a record title and signed scores. Month grouping is checked
 * through header ids: positions 0 and 1 share one id and position 2 has another.
 */
package com.soltebex.szgjyydj.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.activity.MyScoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Job 8: my score records under month headers. */
public class ScoreTest extends AppTest {

    /**
     * Reads a TextView's text by id from an inflated row or header; a ClassCastException means the
     * id names another view type.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsShowUnderTheirMonths() {
        login(MEMBER, PASSWORD);
        MyScoreActivity activity = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        StickyListHeadersListView list = activity.findViewById(R.id.slv_point);
        waitUntil(() -> list.getAdapter() != null);
        StickyListHeadersAdapter adapter = list.getAdapter();
        // The wrapped inner ListView is the parent for inflation, and each call passes a null
        // convertView, so every header and row is inflated fresh.
        ViewGroup parent = list.getWrappedList();
        assertEquals(3, adapter.getCount());
        assertEquals("我的积分", activity.titleView.getText().toString());
        assertEquals("2026年10月", text(adapter.getHeaderView(0, null, parent), R.id.tv_month));
        assertEquals("2026年09月", text(adapter.getHeaderView(2, null, parent), R.id.tv_month));
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        View first = adapter.getView(0, null, parent);
        assertEquals("无故缺席组织生活", text(first, R.id.tv_title));
        // Scores carry an explicit sign: the deduction in row 0 shows "-3" and the award in row 1
        // shows "+10".
        assertEquals("-3", text(first, R.id.tv_score));
        assertEquals("+10", text(adapter.getView(1, null, parent), R.id.tv_score));
    }
}
