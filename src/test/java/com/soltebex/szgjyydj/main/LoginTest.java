/*
 * Drives the login screen through one helper that types a user name and password and taps the
 * login button, then checks the outcome. A seeded account finishes the screen, shows the success
 * toast, starts the main screen and stores a party and a non-empty token. Empty fields and a wrong
 * password keep the user on the screen with a toast.
 */
package com.soltebex.szgjyydj.main;

import android.widget.EditText;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.main.activity.LoginActivity;
import com.soltebex.szgjyydj.main.activity.MainActivity;
import com.soltebex.szgjyydj.update.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    private LoginActivity typeAndLogin(String userName, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById. The click's outcome may arrive later, so each caller waits for it itself.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText(userName);
        ((EditText) activity.findViewById(R.id.et_passwd)).setText(password);
        activity.findViewById(R.id.bt_login_enter).performClick();
        return activity;
    }

    @Test
    public void seededAccountLogsInAndLandsOnMainScreen() {
        LoginActivity activity = typeAndLogin(MEMBER, PASSWORD);
        // A successful login finishes the screen, so finishing is the signal that the server's
        // reply has been handled.
        waitUntil(activity::isFinishing);
        assertEquals("登录成功！", lastToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(UserSession.getParty(activity));
        assertFalse(UserSession.getToken(activity).isEmpty());
    }

    @Test
    public void emptyFieldsShowTheCodesToasts() {
        typeAndLogin("", "x");
        assertEquals("请输入工号", lastToast());
        // The test expects a password of one space to be rejected like an empty one.
        typeAndLogin(MEMBER, " ");
        assertEquals("请输入密码", lastToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = typeAndLogin(MEMBER, "wrong-password");
        waitUntil(() -> lastToast() != null);
        assertEquals("用户名或密码错误", lastToast());
        // A refused login must leave the screen open.
        assertFalse(activity.isFinishing());
    }
}
