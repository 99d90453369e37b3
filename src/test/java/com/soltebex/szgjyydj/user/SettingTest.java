/*
 * Covers the settings screen: three entries that each start a known screen, the about screen's
 * title, and logout. Logout shows a confirm dialog first. Declining leaves the screen open.
 * Accepting finishes it, starts the main screen and removes the stored login entry. click pops the
 * next started intent from the activity's shadow, so each call reads the intent started by its own
 * click, in call order.
 */
package com.soltebex.szgjyydj.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.main.activity.LoginActivity;
import com.soltebex.szgjyydj.main.activity.MainActivity;
import com.soltebex.szgjyydj.user.activity.AboutUsActivity;
import com.soltebex.szgjyydj.user.activity.ModifyPwdActivity;
import com.soltebex.szgjyydj.user.activity.PersonalInfoActivity;
import com.soltebex.szgjyydj.user.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 7: the settings screen, its logout, and the about screen. */
public class SettingTest extends AppTest {

    /**
     * Clicks the view and idles the main looper so that work the click posted, such as starting a
     * screen, runs. It then returns the class name of the next started intent, and throws
     * NullPointerException if nothing was started.
     */
    private static String click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsOpenPasswordProfileAndAbout() {
        login(MEMBER, PASSWORD);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", activity.titleView.getText().toString());
        assertEquals(ModifyPwdActivity.class.getName(), click(activity, R.id.tv_modify));
        assertEquals(PersonalInfoActivity.class.getName(), click(activity, R.id.tv_data));
        assertEquals(AboutUsActivity.class.getName(), click(activity, R.id.tv_about_us));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("技术支持", about.titleView.getText().toString());
    }

    @Test
    public void logoutAsksFirstThenLogsOut() {
        login(MEMBER, PASSWORD);
        // The main screen is set up before settings; the logout check below looks for a
        // MainActivity start among the intents recorded on the settings screen, not on this one.
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.bt_perInf_back).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认退出当前账号？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button declines, and the settings screen must stay open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.bt_perInf_back).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets whatever the positive handler posted run before isFinishing and the started
        // intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        java.util.List<String> started = new java.util.ArrayList<>();
        // Drains every started intent in order, because logout may start more than one screen and
        // the main screen need not be first.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.contains(MainActivity.class.getName()));
        // After logout the stored entry keyed by LoginActivity's class name must be gone.
        assertFalse(PrefUtils.contains(activity, LoginActivity.class.getName()));
    }
}
