/*
 * Exercises the main screen on Robolectric. Every test opens it through openMain, which records
 * the controller so @After can destroy it and unsubscribe it from the EventBus. Helpers read back
 * the queue of started activities and step the drawer animation. answerPermission builds the
 * permission screen from the captured request and replays its result into the main screen. Several
 * tests log in through the base class first, then inspect shared preferences, the push preference
 * file and, through refreshErrcode, the server's own answer for a token. Reading the
 * started-activity queue consumes it, so a test that wants only later starts drains it first.
 */
package com.soltebex.szgjyydj.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.global.event.LogoutEvent;
import com.soltebex.szgjyydj.main.activity.LoginActivity;
import com.soltebex.szgjyydj.main.activity.MainActivity;
import com.soltebex.szgjyydj.news.view.DragLayout;
import com.soltebex.szgjyydj.notify.activity.MessageActivity;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.activity.PersonalActivity;
import com.soltebex.szgjyydj.user.util.PermissionsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;

import app.util.CryptoUtil;
import app.util.PrefUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: drawer, storage permission and update check, personal icon, logout, session
 * loss, push registration and the back key.
 */
public class MainScreenTest extends AppTest {

    /**
     * Every controller a test opened. closeScreens destroys all of them, so no screen left over
     * from one test still receives events posted in the next.
     */
    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Main screens stay subscribed to the app-wide EventBus until they are destroyed. */
    @After
    public void closeScreens() {
        for (ActivityController<MainActivity> screen : screens) screen.destroy();
    }

    private MainActivity openMain(Intent intent) {
        // setup() resumes the activity, so whatever it starts at start-up is already queued in its
        // shadow when this returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The activities started so far (and not yet looked at), by class name. */
    private static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        Intent intent;
        // getNextStartedActivity removes each intent it returns. A second call of started
        // therefore lists only the starts made since the first call; an empty list means there
        // were none.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    /** Lets the drawer's slide run, frame by frame. */
    private static void settle(DragLayout drawer) {
        // 60 frames of 16 ms is about one second of simulated time. Each frame, computeScroll
        // advances the drawer's scroll one step and idleFor runs the main looper messages due in
        // that span.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs the storage permission screen the main screen asked for, and hands its result back. */
    private void answerPermission(MainActivity main, boolean grant) {
        // Takes the startActivityForResult the main screen made at start-up and checks that it
        // targets the permission screen.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), request.intent.getComponent().getClassName());
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, request.intent).setup().get();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Granting through the application shadow before the callback makes the app's later
        // permission checks see the grant as well, not only this callback.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        assertTrue(screen.isFinishing());
        // receiveResult calls the main screen's onActivityResult with the same request intent, so
        // the result matches the pending request. The result code comes from the permission screen
        // and the data intent is null.
        shadowOf(main).receiveResult(request.intent, shadowOf(screen).getResultCode(), null);
    }

    @Test
    public void drawerShowsTodayAndSwitchesCategory() {
        MainActivity main = openMain(null);
        DragLayout drawer = main.findViewById(R.id.dl);
        main.findViewById(R.id.iv_left).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so a MONTH value of 2 is shown as 3.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日",
                ((TextView) main.findViewById(R.id.data1)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.data2)).getText().toString().startsWith("星期"));

        ListView rows = main.findViewById(R.id.listview);
        assertEquals(4, rows.getCount()); // header + 3 rows of left_titles
        // Position 2 counts the header at position 0, so it is the second row of left_titles.
        rows.performItemClick(null, 2, 0);
        settle(drawer);
        assertEquals("党建文化", main.titleView.getText().toString());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        ListView culture = main.getSupportFragmentManager().findFragmentByTag("culture").getView().findViewById(R.id.lv_question);
        waitUntil(() -> culture.getAdapter().getCount() == 1 + 3); // banner header + category 9's news
        // The previous category's fragment stays attached under its tag and is only hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("work").isHidden());
    }

    @Test
    public void grantedStorageLeadsToUpdateDialogAndDownload() {
        // The granted path downloads to external storage, so the test marks it mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = openMain(null);
        answerPermission(main, true);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("最新版本 2.0.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.descr_content)).getText().toString().startsWith("更新内容：\n"));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "确认"
        // idle() runs the queued click handling, so the progress dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("更新中...", shadowOf(progress).getTitle().toString());
        waitUntil(() -> "下载成功".equals(lastToast()));
        assertFalse(progress.isShowing());
        // the download is not a package signed like this app, so it is not installed but deleted
        File apk = new File(Environment.getExternalStorageDirectory(), "download/" + main.getPackageName() + "/智慧党建_2.0.0.apk");
        assertFalse(apk.exists());
    }

    @Test
    public void refusedStorageShowsToastAndNoUpdate() {
        MainActivity main = openMain(null);
        answerPermission(main, false);
        assertEquals("权限获取失败，无法更新", lastToast());
        // Waiting one simulated second shows that no update dialog turns up late either, not only
        // that none exists yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void personalIconOpensLoginThenPersonalCentre() {
        MainActivity main = openMain(null);
        main.findViewById(R.id.iv_right).performClick();
        assertTrue(started(main).contains(LoginActivity.class.getName()));

        login(MEMBER, PASSWORD);
        // Drains the login start and anything else queued, so the next assertion sees only what
        // the second tap starts.
        started(main);
        main.findViewById(R.id.iv_right).performClick();
        // After login the icon starts exactly one activity, the personal centre.
        assertEquals(Arrays.asList(PersonalActivity.class.getName()), started(main));
    }

    @Test
    public void loginRegistersPushAndLogoutClearsSession() throws Exception {
        login(MEMBER, PASSWORD);
        String token = UserSession.getToken(app);
        assertEquals(UserSession.getUid(app), pushAccount());

        MainActivity main = openMain(null);
        // The assertions right after the post rely on the logout being handled before post
        // returns.
        EventBus.getDefault().post(new LogoutEvent());
        // The login activity's class name serves as a preference key. Logout clears it along with
        // "party" and the push account.
        assertFalse(PrefUtils.contains(app, LoginActivity.class.getName()));
        assertFalse(PrefUtils.contains(app, "party"));
        assertNull(pushAccount());
        assertTrue(started(main).contains(LoginActivity.class.getName()));
        assertTrue(main.isFinishing());
        // the server revoked the session: refreshing its token is refused
        waitUntil(() -> refreshErrcode(token) != 0);
        assertEquals(20003, refreshErrcode(token));
    }

    @Test
    public void refusedOldTokenLeadsToLoginScreenAndLoginAgain() {
        login(MEMBER, PASSWORD);
        // Stores a token the server does not know and moves the saved time back 51 minutes
        // (3,060,000 ms). The test expects this age to make the newly opened screen try the token
        // and be refused.
        UserSession.saveToken(app, "revoked-token");
        PrefUtils.put(app, "time", System.currentTimeMillis() - 51 * 60 * 1000L);
        MainActivity main = openMain(null);
        // The refusal clears the login key. The started queue then begins with the login screen,
        // followed by a new main screen.
        waitUntil(() -> !PrefUtils.contains(app, LoginActivity.class.getName()));
        List<String> started = started(main);
        assertEquals(Arrays.asList(LoginActivity.class.getName(), MainActivity.class.getName()), started.subList(0, 2));

        login(MEMBER, PASSWORD);
        assertEquals("登录成功！", lastToast());
        // The seeded member's uid. The fresh token from this second login must refresh with
        // errcode 0.
        assertEquals("1001", UserSession.getUid(app));
        assertEquals(0, refreshErrcode(UserSession.getToken(app)));
    }

    @Test
    public void notificationIntentOpensMessageCentre() {
        login(MEMBER, PASSWORD);
        MainActivity main = openMain(new Intent(app, MainActivity.class).putExtra("isNotify", true));
        Intent message = shadowOf(main).getNextStartedActivity();
        // Other screens may be started before the message centre, so the queue is scanned until
        // the centre's intent appears.
        while (!message.getComponent().getClassName().equals(MessageActivity.class.getName())) {
            message = shadowOf(main).getNextStartedActivity();
        }
        assertTrue(message.getBooleanExtra("isNotify", false));
    }

    @Test
    public void backTwiceCloses() {
        MainActivity main = openMain(null);
        // The first press only shows the toast; the second press, right after it, finishes the
        // screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    private String pushAccount() {
        // Reads the account that push registration stored in the "xg_push" preferences; null means
        // no account is registered. Mode 0 is MODE_PRIVATE.
        return app.getSharedPreferences("xg_push", 0).getString("account", null);
    }

    /** Asks the token endpoint directly, as the app does, to see whether a token still counts. */
    private static int refreshErrcode(String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.hospital-service.example:18088/v2/token/refresh.jsp").openConnection();
            // setDoOutput(true) makes HttpURLConnection send a POST. The body is one form field,
            // json, holding the encrypted request with the hospital id and the token, URL-encoded.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("json=" + URLEncoder.encode(CryptoUtil.encrypt("{\"hospital\":1117,\"token\":\"" + token + "\"}"), "UTF-8")).getBytes("UTF-8"));
            }
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // reply as one token.
            String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            // The reply is encrypted as well and is decrypted before errcode is read. Any failure
            // is rethrown unchecked so that the calling test fails.
            return new org.json.JSONObject(CryptoUtil.decrypt(reply)).getInt("errcode");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
