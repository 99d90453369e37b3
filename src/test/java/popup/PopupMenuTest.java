/*
 * Shows a PopupMenu with two items below a bare anchor view in a Robolectric activity. It then
 * checks that the menu's window is showing and that its list holds both rows, the second titled
 * 微信. A click on that row must dismiss the window and give the listener position 1. The window is
 * found through Robolectric's shadow of the application rather than through the menu.
 */
package popup;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopupMenuTest {

    @Test
    public void itemsShowAndATapDismissesAndReportsThePosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        List<Integer> clicked = new ArrayList<>();
        new PopupMenu(activity)
                .addItems(Arrays.asList(new MenuItem(R.drawable.ic_code_alipay, "支付宝"),
                        new MenuItem(R.drawable.ic_code_wechat, "微信")))
                .addItemClickListener(clicked::add)
                .showAsDropDown(anchor, 0, 0);

        // getLatestPopupWindow returns the popup most recently shown in the application, and here
        // the only popup shown is the menu's.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        RecyclerView list = (RecyclerView) window.getContentView().findViewById(R.id.trm_recyclerview);
        // A RecyclerView creates no child rows until it is measured and laid out, so that is done
        // here by hand: exactly 400 px wide and up to 800 px tall, which leaves room for both
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 400, 800);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("微信", ((TextView) second.findViewById(R.id.trm_menu_item_text)).getText().toString());

        second.performClick();
        assertFalse(window.isShowing());
        // clicked records each reported position in order, so the single tap on the row at index 1
        // must leave exactly [1].
        assertEquals(Arrays.asList(1), clicked);
    }
}
