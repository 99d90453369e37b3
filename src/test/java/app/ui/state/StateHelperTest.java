/*
 * Saves an activity's launch extras into a Bundle and sends that Bundle through a Parcel, as the
 * system does with saved state. It then checks that restoring into a parameter map adds each extra
 * with its type and keeps the entries already there. An empty Bundle adds nothing.
 */
package app.ui.state;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StateHelperTest {

    @Test
    public void savedStartParametersComeBackAfterTheBundleIsParcelled() {
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra("id", "7").putExtra("page", 2)).setup().get();
        Bundle saved = new Bundle();
        StateHelper.saveActivity(saved, activity);

        // the system keeps saved state as a parcel
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // Rewinds the parcel so the Bundle is read back from what was just written.
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // A Bundle read from a parcel needs a class loader before its values are unparcelled.
        restored.setClassLoader(getClass().getClassLoader());
        parcel.recycle();

        HashMap<String, Object> params = new HashMap<>();
        params.put("kept", true);
        // The map already holds an entry, so the restore must merge into it rather than replace
        // it.
        StateHelper.restoreParamMap(params, restored);
        assertEquals("7", params.get("id"));
        assertEquals(2, params.get("page"));
        assertTrue((Boolean) params.get("kept"));

        HashMap<String, Object> untouched = new HashMap<>();
        StateHelper.restoreParamMap(untouched, new Bundle());
        assertTrue(untouched.isEmpty());
    }
}
