/*
 * Drives two stretchy list views with synthetic touch events. For ImgListView, a header image
 * built from attributes must grow while the list is pulled down and return to its height once the
 * gesture ends, whether by lift or by cancel. For CustomListView placed below another view, a
 * downward pull at its top must show up as a negative scroll.
 */
package com.zalveno.frame.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltebex.szgjyydj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImgListViewTest {

    /**
     * One single-pointer event at x 10 and the given y, with no meta state.
     */
    private static MotionEvent touch(int action, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
    }

    @Test
    public void headerImageStretchesWhilePulledAndSpringsBack() {
        pullAndRelease(MotionEvent.ACTION_UP);
    }

    @Test
    public void headerImageSpringsBackWhenAParentTakesTheGesture() {
        pullAndRelease(MotionEvent.ACTION_CANCEL);
    }

    /**
     * Shared by both release tests; only the action that ends the gesture differs.
     */
    private void pullAndRelease(int release) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // headimage and bottomMargin are the view's own attributes, and the list adds a single
        // header holding the image.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.headimage, "@mipmap/banner01")
                .addAttribute(R.attr.bottomMargin, "10px").build();
        ImgListView listView = new ImgListView(activity, attrs);
        assertEquals(1, listView.getHeaderViewsCount());
        ImageView image = (ImageView) listView.getHeaderView().findViewById(R.id.imageView);
        int baseHeight = image.getLayoutParams().height;
        assertTrue(baseHeight > 0);

        listView.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // A pull of half the base height must add a quarter of it: a base of 400 pulled by 200
        // grows to 500, within 2 px for rounding.
        listView.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 + baseHeight / 2f));
        assertEquals(baseHeight * 1.25, image.getLayoutParams().height, 2);

        listView.onTouchEvent(touch(release, 100 + baseHeight / 2f));
        // The return is animated, and idling the looper for a second runs it to the end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(baseHeight, image.getLayoutParams().height);
    }

    @Test
    public void listBelowOtherViewsStretchesWhenPulledDownAtItsTop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        parent.setOrientation(LinearLayout.VERTICAL);
        // A 200 px view sits above the 400 px list, so the list does not start at the top of its
        // parent.
        parent.addView(new View(activity), new LinearLayout.LayoutParams(100, 200));
        CustomListView list = new CustomListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        parent.addView(list, new LinearLayout.LayoutParams(100, 400));
        activity.setContentView(parent);
        // Idling lets layout run, so the list has its size and position before the touches arrive.
        shadowOf(Looper.getMainLooper()).idle();
        list.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        list.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 200));
        list.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 300));
        // After 200 px of pull in two 100 px steps from the down at y 100, the list must have
        // scrolled to -50, a quarter of the pull.
        assertEquals(-50, list.getScrollY());
    }
}
