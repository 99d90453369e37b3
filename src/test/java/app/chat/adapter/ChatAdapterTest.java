/*
 * Checks that chat items build and rebind their own rows. Each item names its provider class,
 * which is created reflectively, given the application context, and asked for a row view. A row
 * passed back as convertView must come back as the same view showing the new message. Left and
 * right items are checked against their own text view ids.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.zalveno.frame.chat.model.ChatLeft;
import com.zalveno.frame.chat.model.ChatRight;

import app.adapter.BaseItemAdapter;
import app.adapter.model.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest {

    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /** A host builds the item's provider from its class and gives it the context. */
    private BaseItemAdapter<?> providerOf(ListItem item) throws Exception {
        // newInstance needs a public no-argument constructor on the provider class.
        BaseItemAdapter<?> provider = (BaseItemAdapter<?>) item.getProviderClass().newInstance();
        // The context field is set directly, as a host adapter would do, before any row is built.
        provider.context = RuntimeEnvironment.getApplication();
        return provider;
    }

    @Test
    public void chatRowsShowTheirTextAndAreReusedThroughTheirTag() throws Exception {
        ChatLeft left = new ChatLeft("你好");
        BaseItemAdapter<?> leftProvider = providerOf(left);
        View row = leftProvider.getItemView(inflater, 0, null, parent, left);
        assertEquals("你好", ((TextView) row.findViewById(R.id.chat_l)).getText().toString());
        // Passing the first row back as convertView: the provider must rebind it instead of
        // inflating a new one, so the same view returns with the new message.
        View reused = leftProvider.getItemView(inflater, 1, row, parent, new ChatLeft("在吗"));
        assertSame(row, reused);
        assertEquals("在吗", ((TextView) reused.findViewById(R.id.chat_l)).getText().toString());

        ChatRight right = new ChatRight("收到");
        View rightRow = providerOf(right).getItemView(inflater, 2, null, parent, right);
        assertEquals("收到", ((TextView) rightRow.findViewById(R.id.chat_r)).getText().toString());
    }
}
