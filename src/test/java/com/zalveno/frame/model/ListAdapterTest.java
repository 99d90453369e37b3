/*
 * Builds the row view for each list bean through the provider class the bean names, then checks
 * the text and the image resource the row shows. rowOf creates the provider by reflection, so the
 * class needs a public no-argument constructor, and it sets the provider's context field before
 * asking for the view.
 */
package com.zalveno.frame.model;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;

import app.adapter.BaseItemAdapter;
import app.adapter.model.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {

    private View rowOf(ListItem item) throws Exception {
        BaseItemAdapter<?> provider = (BaseItemAdapter<?>) item.getProviderClass().newInstance();
        provider.context = RuntimeEnvironment.getApplication();
        // Position 0, no recycled view and a bare FrameLayout parent make the provider inflate a
        // new row.
        return provider.getItemView(LayoutInflater.from(RuntimeEnvironment.getApplication()), 0, null,
                new FrameLayout(RuntimeEnvironment.getApplication()), item);
    }

    @Test
    public void beansShowTheirNameAndPhotoInTheirOwnRowLayout() throws Exception {
        View row = rowOf(new ListBean("党员", R.mipmap.ic_members));
        assertEquals("党员", ((TextView) row.findViewById(R.id.text)).getText().toString());
        // getCreatedFromResId gives the resource a drawable was loaded from, which shows the image
        // came from the bean's resource.
        assertEquals(R.mipmap.ic_members, shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

        View row2 = rowOf(new VerticalListBean("书记", R.mipmap.ic_shuji));
        assertEquals("书记", ((TextView) row2.findViewById(R.id.text)).getText().toString());
        assertEquals(R.mipmap.ic_shuji, shadowOf(((ImageView) row2.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }
}
