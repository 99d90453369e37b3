/*
 * Runs NoTitleActivity through setup and checks that its window has the no-title feature and that
 * the activity did not finish itself.
 */
package com.zalveno.frame.model;

import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoTitleActivityTest {

    @Test
    public void opensAsAnActivityWithoutATitle() {
        NoTitleActivity activity = Robolectric.buildActivity(NoTitleActivity.class).setup().get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertFalse(activity.isFinishing());
    }
}
