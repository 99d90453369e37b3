/*
 * Opens the records screen as a logged-in member and checks its title and both tab titles. It then
 * waits on the first tab's list until its first item arrives and expects three score applications.
 * A second account then opens a fresh screen, moves to the second tab and expects one transfer
 * record. tabList reaches a tab's list through the pager adapter, so that tab's fragment must
 * already have a view.
 */
package com.soltebex.szgjyydj.user;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.activity.RecordMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.soltebex.szgjyydj.user.MemberTest.adapter;
import static org.junit.Assert.assertEquals;

/** Job 9: the records screen with its two tabs. */
public class RecordTest extends AppTest {

    /**
     * instantiateItem returns the fragment for the page; getView is null until that fragment has
     * been created, and then the second line throws NullPointerException.
     */
    private static RecyclerView tabList(RecordMessageActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void tabsListScoreApplicationsAndTransfers() {
        login(MEMBER, PASSWORD);
        RecordMessageActivity activity = Robolectric.buildActivity(RecordMessageActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("申请记录", activity.titleView.getText().toString());
        assertEquals("加分申请记录", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("关系转移记录", pager.getAdapter().getPageTitle(1).toString());
        RecyclerView applies = tabList(activity, 0);
        // The list fills asynchronously, so waiting for item 0 first keeps the count from being
        // read off a list that is still empty.
        waitUntil(() -> adapter(applies).getItem(0) != null);
        assertEquals(3, adapter(applies).getItemCount());
        // Account 1005 holds one transfer in the seed described in ApplyTest; a new activity is
        // built so its lists load under this login, not the first one.
        login("1005", PASSWORD);
        RecordMessageActivity other = Robolectric.buildActivity(RecordMessageActivity.class).setup().get();
        ((ViewPager) other.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView transfers = tabList(other, 1);
        waitUntil(() -> adapter(transfers).getItem(0) != null);
        assertEquals(1, adapter(transfers).getItemCount());
    }
}
