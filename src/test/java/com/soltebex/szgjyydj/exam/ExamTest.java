/*
 * Drives the exam screens under Robolectric after logging in through the shared AppTest helpers.
 * It covers the study hub and the screens it opens, the practice page chosen by type, the exam
 * page with its leave check and JavaScript bridge, and the history list with its detail page. Each
 * test builds its activity with setup(), then checks the intent it starts, the URL its WebView
 * last loaded, or the views filled once waitUntil sees loading finish. The exam test's count of 3
 * history rows rests on the two seeded results plus the exam that test begins.
 */
package com.soltebex.szgjyydj.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.exam.activity.ExamHistoryActivity;
import com.soltebex.szgjyydj.exam.activity.ExamHistoryDetails;
import com.soltebex.szgjyydj.exam.activity.ExaminationStart;
import com.soltebex.szgjyydj.exam.activity.ExaminationTest;
import com.soltebex.szgjyydj.exam.activity.TestModelActivity;
import com.soltebex.szgjyydj.exam.activity.TestStudyActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exam screens of the seeded member 张伟 (work id 44030519850312001X), who has two seeded
 * results: 92 points in 45 minutes (2026-11-20 10:00) and 78 points in 60 minutes (2026-10-08 09:30).
 */
public class ExamTest extends AppTest {

    /**
     * Common prefix of the page URLs the exam screens load; each assertion appends the page path
     * and its query.
     */
    private static final String PAGES = "http://wechat.exam-service.example/hospital/1052/survey/pages/";
    /**
     * Work id of the logged-in member, which the exam URL must carry as work_id.
     */
    private static final String WORK_ID = "44030519850312001X";

    /**
     * Clicks the view and returns the class name of the activity that click started;
     * getNextStartedActivity consumes the intent, so consecutive calls each see their own click's
     * start.
     */
    private String clickAndGetStarted(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns null until the screen's WebView has loaded anything, which the exam test polls for.
     */
    private String loadedUrl(android.app.Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void hubShowsTheUserAndOpensItsThreeEntries() {
        login(MEMBER, PASSWORD);
        TestStudyActivity hub = Robolectric.buildActivity(TestStudyActivity.class).setup().get();
        assertEquals("考试学习", hub.titleView.getText().toString());
        assertEquals("张伟", ((TextView) hub.findViewById(R.id.tv_teststudy_name)).getText().toString());
        assertEquals("第一党支部", ((TextView) hub.findViewById(R.id.tv_teststudy_part)).getText().toString());
        ImageView avatar = (ImageView) hub.findViewById(R.id.im_teststudy_header);
        // The avatar is filled asynchronously, so the test waits for a drawable instead of
        // asserting right after setup.
        waitUntil(() -> avatar.getDrawable() != null);
        // Each call takes the next started intent, so an extra start from an earlier click would
        // shift all three comparisons.
        assertEquals(TestModelActivity.class.getName(), clickAndGetStarted(hub, R.id.tv_teststudy_1));
        assertEquals(ExaminationStart.class.getName(), clickAndGetStarted(hub, R.id.tv_teststudy_2));
        assertEquals(ExamHistoryActivity.class.getName(), clickAndGetStarted(hub, R.id.tv_teststudy_3));
    }

    @Test
    public void practiceTypeOpensPracticeWithType1Or2() {
        TestModelActivity model = Robolectric.buildActivity(TestModelActivity.class).setup().get();
        // The "type" extra is a string: "1" from the single button and "2" from the double one.
        model.findViewById(R.id.tv_testmodel_single).performClick();
        Intent single = shadowOf(model).getNextStartedActivity();
        assertEquals(ExaminationTest.class.getName(), single.getComponent().getClassName());
        assertEquals("1", single.getStringExtra("type"));
        model.findViewById(R.id.tv_testmodel_double).performClick();
        assertEquals("2", shadowOf(model).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void practiceLoadsThePageOfItsTypeAndShowsProgress() {
        ExaminationTest practice = Robolectric.buildActivity(ExaminationTest.class,
                new Intent().putExtra("type", "2")).setup().get();
        WebView webView = (WebView) practice.findViewById(R.id.webView);
        // The "2" passed in the intent ends up as the last query parameter of the train page.
        assertEquals(PAGES + "exam/train.jsp?hospital=1117&app_type=hospital&dept_id=1117&type=2", loadedUrl(practice));
        ProgressBar progress = (ProgressBar) practice.findViewById(R.id.web_process);
        // Progress is fed to the WebChromeClient directly: at 40 the bar shows 40 and stays
        // visible, and at 100 it is hidden.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void examBegunOnTheServerAsksBeforeLeavingUntilThePageReportsIt() throws Exception {
        login(MEMBER, PASSWORD);
        ExaminationStart exam = Robolectric.buildActivity(ExaminationStart.class).setup().get();
        // The exam URL is loaded only after an asynchronous step, so the test polls before
        // matching it.
        waitUntil(() -> loadedUrl(exam) != null);
        // The exam id comes from the server, so only that part is matched as digits while the
        // rest, including work id and name, is quoted literally.
        assertTrue(loadedUrl(exam), loadedUrl(exam).matches(java.util.regex.Pattern.quote(PAGES
                + "exam/exam.jsp?hospital=1117&app_type=hospital&dept_id=1117&id=") + "\\d+"
                + java.util.regex.Pattern.quote("&work_id=" + WORK_ID + "&name=张伟")));

        // Back before the page reports a submission raises a confirm dialog instead of finishing
        // the screen.
        exam.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有提交考试，确认退出吗？", shadowOf(dialog).getMessage().toString());
        // Choosing the negative button keeps the exam open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(exam.isFinishing());

        // the exam page calls window.messageApp.onClick(...) when it is submitted
        Object bridge = shadowOf((WebView) exam.findViewById(R.id.webView)).getJavascriptInterface("messageApp");
        // The bridge's class is not visible to the test, so its onClick(String) is looked up and
        // invoked reflectively, the way the page's script calls it.
        Method onClick = bridge.getClass().getMethod("onClick", String.class);
        onClick.setAccessible(true);
        onClick.invoke(bridge, "submitted");
        // The callback's effect is posted to the main looper, so the looper is drained before the
        // left button is tried.
        shadowOf(Looper.getMainLooper()).idle();
        // Once the submission is reported, the title bar's left button finishes without asking.
        exam.findViewById(R.id.iv_left).performClick();
        assertTrue(exam.isFinishing());

        // the begun exam is now one of the member's records
        ExamHistoryActivity history = Robolectric.buildActivity(ExamHistoryActivity.class).setup().get();
        // The no-data text is hidden once rows arrive; the two seeded results plus the begun exam
        // make three.
        waitUntil(() -> history.findViewById(R.id.tv_nodata).getVisibility() == View.GONE);
        assertEquals(3, ((ListView) history.findViewById(R.id.lv_history)).getAdapter().getCount());
    }

    /**
     * Builds a row straight from the adapter with no recycled view, so rows can be read without
     * laying out the list.
     */
    private View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsTheResultsWithGreenOrRedScoreBars() {
        login(MEMBER, PASSWORD);
        ExamHistoryActivity history = Robolectric.buildActivity(ExamHistoryActivity.class).setup().get();
        assertEquals("历史记录", history.titleView.getText().toString());
        ListView list = (ListView) history.findViewById(R.id.lv_history);
        // Waits until both seeded results are in the adapter before reading rows.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, history.findViewById(R.id.tv_nodata).getVisibility());

        // Row 0 is the newer result; its bar progress equals the score, 92, and its score text is
        // green, while row 1 with 78 is red.
        View good = row(list, 0);
        assertEquals("2026-11-20 10:00", text(good, R.id.exh_title));
        assertEquals("92", text(good, R.id.exh_score));
        assertEquals("用时：45分钟", text(good, R.id.exh_usetime));
        assertEquals(92, ((ProgressBar) good.findViewById(R.id.exh_progress)).getProgress());
        assertEquals(history.getResources().getColor(R.color.score_green),
                ((TextView) good.findViewById(R.id.exh_score)).getCurrentTextColor());
        View poor = row(list, 1);
        assertEquals("78", text(poor, R.id.exh_score));
        assertEquals(history.getResources().getColor(R.color.score_red),
                ((TextView) poor.findViewById(R.id.exh_score)).getCurrentTextColor());
    }

    @Test
    public void historyWithoutResultsKeepsTheNoDataText() {
        login(SECRETARY, PASSWORD);
        ExamHistoryActivity history = Robolectric.buildActivity(ExamHistoryActivity.class).setup().get();
        // The screen logs under the tag "histroy" when its request returns, the only signal here
        // that an empty answer has arrived for the secretary.
        waitUntil(() -> !ShadowLog.getLogsForTag("histroy").isEmpty());
        assertEquals(0, ((ListView) history.findViewById(R.id.lv_history)).getAdapter().getCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void historyRowOpensItsRecordTitledWithTheDate() {
        login(MEMBER, PASSWORD);
        ExamHistoryActivity history = Robolectric.buildActivity(ExamHistoryActivity.class).setup().get();
        ListView list = (ListView) history.findViewById(R.id.lv_history);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // Position 1 is the older record; its id 2 shows up in the details URL and its time
        // becomes the details title.
        list.performItemClick(row(list, 1), 1, 1);
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(ExamHistoryDetails.class.getName(), intent.getComponent().getClassName());

        ExamHistoryDetails details = Robolectric.buildActivity(ExamHistoryDetails.class, intent).setup().get();
        assertEquals("2026-10-08 09:30", details.titleView.getText().toString());
        assertEquals(PAGES + "survey/history.jsp?hospital=1117&app_type=hospital&dept_id=1117&id=2", loadedUrl(details));
    }
}
