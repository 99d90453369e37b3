/*
 * Drives the image viewer under Robolectric with three list entries, the last one null, and a
 * starting index of 1. It checks that the page counter reads current/total as the pager moves and
 * that a tap on a loaded photo finishes the activity. The total is 2 rather than 3, so the null
 * entry is not counted as a page.
 */
package com.soltebex.szgjyydj.user;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.activity.BrowseImgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 14: browsing images, with the page counter; a tap closes the viewer. */
public class BrowseImgTest extends AppTest {

    @Test
    public void counterFollowsThePagesAndATapCloses() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                "http://cloud.service.example/pu/upload/photo1.png",
                "http://cloud.service.example/pu/upload/photo2.png", null));
        // The extras carry the image list and the page to open first; index 1 is the second
        // picture, which gives the 2/2 counter.
        Intent intent = new Intent().putStringArrayListExtra("key_1", images).putExtra("key_2", 1);
        BrowseImgActivity activity = Robolectric.buildActivity(BrowseImgActivity.class, intent).setup().get();
        TextView page = activity.findViewById(R.id.tv_page);
        ViewPager pager = activity.findViewById(R.id.vp_image);
        assertEquals("2/2", page.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals("1/2", page.getText().toString());
        // After the move to item 0, child 0 is taken as the page on screen, and its views are
        // searched for the progress bar and the photo.
        android.view.View shown = pager.getChildAt(0);
        // The full picture replaces the thumbnail and the progress bar once it arrives.
        waitUntil(() -> shown.findViewById(R.id.progressBar).getVisibility() == android.view.View.GONE);
        PhotoView photo = shown.findViewById(R.id.pv_image);
        // The tap goes straight to the PhotoView's listener at the centre point (0.5, 0.5) rather
        // than through touch events.
        photo.getOnPhotoTapListener().onPhotoTap(photo, 0.5f, 0.5f);
        assertTrue(activity.isFinishing());
    }
}
