/*
 * Exercises the party-fee screens under Robolectric for a member and a branch secretary against
 * seeded data. It covers paying a quarter from the pay screen's code pages, bill history, branch
 * bill periods and quarter details, recording or confirming payments in a popup, reminding unpaid
 * members, and uploading receiving codes. Every screen is built through build so that close can
 * destroy it afterwards, and open checks the started intent before building its target. Views are
 * read through small helpers that flatten visible text, find a view by label, or reach the latest
 * popup or a pager fragment. Several tests change server state and read it back later in the same
 * test.
 */
package com.soltebex.szgjyydj.fee;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.fee.activity.PayDetailActivity;
import com.soltebex.szgjyydj.fee.activity.PayHistoryActivity;
import com.soltebex.szgjyydj.fee.activity.PayListActivity;
import com.soltebex.szgjyydj.fee.activity.QrCodeListActivity;
import com.soltebex.szgjyydj.fee.activity.QrCodeUploadActivity;
import com.soltebex.szgjyydj.fee.model.BillBean;
import com.soltebex.szgjyydj.fee.model.section.BillSection;
import com.soltebex.szgjyydj.notify.activity.MessageActivity;
import com.soltebex.szgjyydj.user.activity.PersonalActivity;
import com.soltebex.szgjyydj.util.CacheDirUtil;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Party fees, seen by 张伟 (member, level 1) and 李娜 (secretary, level 2) of 第一党支部. Seed: the
 * branch has Alipay and WeChat codes; in 2026 Q3 张伟 paid 100 (unconfirmed), 李娜 150 and 王强 80
 * (confirmed); nobody has paid the current quarter.
 */
public class FeeTest extends AppTest {

    /**
     * Every controller built during a test, kept so close can destroy each screen afterwards.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Screens stay subscribed to the app-wide EventBus until they are destroyed; clicks re-enable
     * (app-wide) butterknife clicks only once the looper runs.
     */
    @After
    public void close() {
        // Posted work from the last steps runs first, then each built screen is destroyed in the
        // order it was built.
        idle();
        for (ActivityController<?> c : controllers) c.destroy();
    }

    /**
     * setup() takes the activity through create, start and resume, and the controller is recorded
     * for teardown; a null intent is passed on as is.
     */
    private <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c;
    }

    /** Taps through a click and builds the screen it starts. */
    private <T extends Activity> T open(Activity from, Class<T> cls, Runnable tap) {
        // The tap must start an activity of the expected class, or the assertion fails; the
        // started intent is consumed here.
        tap.run();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return build(cls, intent).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Flattens a view tree depth first into the text of its visible TextViews, each followed by
     * "|"; a null or hidden view adds nothing, nor does anything beneath it. A row with visible
     * name and status texts gives "name|status|".
     */
    private static String text(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the label exactly, or null if
     * none does; unlike text it also looks inside hidden views.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView binds rows only during layout, so this waits until the row at that position
     * exists before flattening it.
     */
    private String row(RecyclerView list, int position) {
        waitUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return text(list.getLayoutManager().findViewByPosition(position));
    }

    /** A finger tap on a row's view, as the list's touch listeners see it. */
    private void tapRow(RecyclerView list, int position, int id) {
        // Called only for its wait, so the row is laid out before its child is looked up.
        row(list, position);
        View target = list.getLayoutManager().findViewByPosition(position).findViewById(id);
        // The target's bounds are converted into the list's coordinates so the touch lands at the
        // target's centre as the list sees it.
        android.graphics.Rect r = new android.graphics.Rect();
        target.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(target, r);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, ten milliseconds apart, form a tap that goes through
        // the list's touch listeners rather than a direct performClick.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    /**
     * Reads the most recent popup window the app showed and fails if it is not showing, so each
     * call sees whichever popup is current.
     */
    private static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    /**
     * Registers a launcher activity for the package with the shadow package manager, so the app
     * under test finds the package as installed.
     */
    private static void installApp(String pkg) throws Exception {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /**
     * Returns the data URI of the next started intent, consuming that intent.
     */
    private static String startedUrl(Activity a) {
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    /**
     * Looks a pager fragment up by the tag format the support FragmentPagerAdapter gives its
     * fragments, pager id then position; null until that page exists.
     */
    private static Fragment page(FragmentActivity a, int pager, int position) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position);
    }

    // ---- member (张伟) ----

    private ActivityController<FeePayActivity> openPay(String user) {
        login(user, PASSWORD);
        ActivityController<FeePayActivity> c = build(FeePayActivity.class, null);
        // The code pager gets its adapter only after the branch codes load, so that marks the
        // screen as ready.
        waitUntil(() -> ((ViewPager) c.get().findViewById(R.id.vp_code)).getAdapter() != null);
        return c;
    }

    /** Types the amount, pays in the (installed) Alipay app, comes back and reports success. */
    private void payAndReport(ActivityController<FeePayActivity> c, String amount) throws Exception {
        FeePayActivity a = c.get();
        // Without this package the confirm button opens a store page instead, as
        // memberChecksAmountPaysInAppAndReports shows.
        installApp("com.eg.android.AlipayGphone");
        ((EditText) a.findViewById(R.id.edt_money)).setText(amount);
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals("alipayqr://platformapi/startapp?saId=10000007", startedUrl(a));
        // Pausing and resuming stands for leaving to the payment app and returning, after which
        // the result dialog is shown.
        c.pause().resume();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_success).performClick();
        // The confirm button's text changes once the screen has recorded the payment.
        waitUntil(() -> "本季度党费已缴纳".equals(shown(a, R.id.tv_confirm)));
    }

    @Test
    public void feeWebPageOpensFromPersonalCentre() {
        login(MEMBER, PASSWORD);
        PersonalActivity personal = build(PersonalActivity.class, null).get();
        ListView menu = personal.findViewById(R.id.lv_personal);
        // Item 7 of the personal menu opens the fee web page.
        FeeWebViewActivity a = open(personal, FeeWebViewActivity.class, () -> menu.performItemClick(null, 7, 0));
        assertEquals("党费缴纳", shown(a, R.id.tv_title));
        WebView web = a.findViewById(R.id.x5WebView);
        // The library WebView wraps a platform WebView, so its inner view is cast to read the
        // loaded URL.
        assertEquals("http://payment.cloud.ccb.com/index_u.jhtml?param=PAYMENT_PARAM_PLACEHOLDER",
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
    }

    @Test
    public void memberSeesOnePagePerBranchCode() {
        FeePayActivity a = openPay(MEMBER).get();
        ViewPager pager = a.findViewById(R.id.vp_code);
        assertEquals(2, pager.getAdapter().getCount());
        // Each page's tip is flattened and its separators stripped so it can be compared with the
        // string resource.
        assertEquals(a.getString(R.string.fee_pay_hint_alipay), text(page(a, R.id.vp_code, 0).getView().findViewById(R.id.tv_tip)).replace("|", ""));
        assertEquals(a.getString(R.string.fee_pay_hint_wechat), text(page(a, R.id.vp_code, 1).getView().findViewById(R.id.tv_tip)).replace("|", ""));
        assertTrue(a.findViewById(R.id.edt_money).isEnabled());
    }

    @Test
    public void branchWithoutCodesShowsEmptyPageAndLocksInput() {
        // User "1005" belongs to a branch without codes: the pager has a single page showing its
        // hint, and the amount field is disabled.
        FeePayActivity a = openPay("1005").get();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_code)).getAdapter().getCount());
        assertEquals(View.VISIBLE, page(a, R.id.vp_code, 0).getView().findViewById(R.id.tv_hint).getVisibility());
        assertFalse(a.findViewById(R.id.edt_money).isEnabled());
    }

    @Test
    public void paidQuarterShowsAmountAndLocksInput() throws Exception {
        // After paying 66.5, a fresh screen loads the quarter as paid and shows the amount with
        // two decimals, 66.50.
        payAndReport(openPay(MEMBER), "66.5");
        FeePayActivity again = build(FeePayActivity.class, null).get();
        waitUntil(() -> "本季度党费已缴纳".equals(shown(again, R.id.tv_confirm)));
        assertEquals("66.50", shown(again, R.id.edt_money));
        assertFalse(again.findViewById(R.id.edt_money).isEnabled());
        assertFalse(again.findViewById(R.id.tv_confirm).isEnabled());
    }

    @Test
    public void memberChecksAmountPaysInAppAndReports() throws Exception {
        ActivityController<FeePayActivity> c = openPay(MEMBER);
        FeePayActivity a = c.get();
        View confirm = a.findViewById(R.id.tv_confirm);
        // Input is checked in order: empty, then 0, then a valid amount with no payment app, which
        // opens a store page; idle() between attempts lets clicks be re-enabled.
        confirm.performClick();
        assertEquals("请输入缴费金额", lastToast());
        idle();
        ((EditText) a.findViewById(R.id.edt_money)).setText("0");
        confirm.performClick();
        assertEquals("输入金额应大于0", lastToast());
        idle();
        ((EditText) a.findViewById(R.id.edt_money)).setText("50");
        confirm.performClick();
        assertEquals("请先安装支付宝APP", lastToast());
        assertEquals("http://app.qq.com/#id=detail&appid=100737604", startedUrl(a));
        idle();
        payAndReport(c, "50");
        // The success toast formats the amount with two decimals, so "50" becomes 50.00.
        assertEquals("党费缴费成功,金额: ￥50.00", lastToast());
        assertEquals("50.00", shown(a, R.id.edt_money));
        assertFalse(a.findViewById(R.id.edt_money).isEnabled());
    }

    @Test
    public void memberSavesCodeImage() {
        // Write permission is granted up front so saving does not stop for a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeePayActivity a = openPay(MEMBER).get();
        // A long press on the first page's code image opens the popup holding its save action.
        page(a, R.id.vp_code, 0).getView().findViewById(R.id.iv_code).performLongClick();
        popup(R.id.tv_save).performClick();
        // Saving is asynchronous, so the test waits for the toast naming the file, then checks the
        // file is non-empty.
        waitUntil(() -> "图片保存在 sdcard/slyydj/slyydj_alipay_code.jpg".equals(lastToast()));
        assertTrue(new File(CacheDirUtil.getRootPath(), "slyydj_alipay_code.jpg").length() > 0);
    }

    @Test
    public void memberSeesBillHistoryByYear() throws Exception {
        ActivityController<FeePayActivity> c = openPay(MEMBER);
        // Paying in the current quarter makes the newest history row pending.
        payAndReport(c, "30");
        PayHistoryActivity h = open(c.get(), PayHistoryActivity.class, () -> c.get().findViewById(R.id.tv_right).performClick());
        RecyclerView list = h.findViewById(R.id.rv);
        // More than four items means the year sections have loaded: row 0 is the current year
        // header and row 1 is the payment just made.
        waitUntil(() -> list.getAdapter().getItemCount() > 4);
        assertEquals(currentYear() + "|", row(list, 0));
        assertTrue(row(list, 1), row(list, 1).matches(".*\\|待确认\\|￥30.00\\|"));
        StringBuilder rows = new StringBuilder("\n");
        for (int i = 2; i < list.getAdapter().getItemCount(); i++) rows.append(row(list, i)).append('\n');
        // (?s) lets "." span newlines, so the pattern finds the confirmed second-quarter row of
        // 100.00 anywhere among the joined rows.
        assertTrue(rows.toString(), rows.toString().matches("(?s).*\n第二季度\\(4月-6月\\)\\|[-0-9]+\\|已确认\\|￥100.00\\|\n.*"));
    }

    // ---- branch (李娜) ----

    private PayDetailActivity openDetail(String year, String quarter) {
        // Builds the detail intent without the bill list: the extra is a bill item holding only a
        // year and a quarter.
        login(SECRETARY, PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDetailActivity.class)
                .putExtra("data", new Gson().fromJson("{year:'" + year + "',quarter:'" + quarter + "'}", BillBean.BillItem.class));
        PayDetailActivity a = build(PayDetailActivity.class, intent).get();
        // The paid-count text is filled after loading, so a non-empty value marks the screen as
        // ready.
        waitUntil(() -> shown(a, R.id.tv_number).length() > 0);
        return a;
    }

    private RecyclerView tabList(PayDetailActivity a, int tab) {
        return page(a, R.id.view_pager, tab).getView().findViewById(R.id.rv);
    }

    private static String currentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    private static String currentQuarter() {
        // Calendar months count from 0, so dividing by 3 and adding 1 maps January to March to 1
        // and October to December to 4; August, month 7, gives 3.
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) / 3 + 1);
    }

    @Test
    public void branchHubOpensUploadAndBills() {
        login(SECRETARY, PASSWORD);
        FeePayManagerActivity hub = build(FeePayManagerActivity.class, null).get();
        View root = hub.findViewById(android.R.id.content);
        // The hub's entries are found by their labels rather than by ids.
        open(hub, QrCodeUploadActivity.class, () -> byText(root, "上传收款码").performClick());
        open(hub, PayListActivity.class, () -> byText(root, "支部党费账单").performClick());
    }

    @Test
    public void branchBillPeriodsOpenQuarterDetail() {
        login(SECRETARY, PASSWORD);
        PayListActivity a = build(PayListActivity.class, null).get();
        RecyclerView list = a.findViewById(R.id.rv);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // The seeded third quarter is found by scanning items and skipping headers, because its
        // position depends on how many periods are listed; q3 stays -1 if none matches.
        int q3 = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            BillSection s = (BillSection) ((BaseQuickAdapter) list.getAdapter()).getItem(i);
            if (!s.isHeader && s.t.getYear().equals("2026") && s.t.getQuarter().equals("3")) q3 = i;
        }
        assertEquals("第三季度(7月-9月)|", row(list, q3));
        final int position = q3;
        // The row is opened by a real tap through the list's touch handling.
        PayDetailActivity d = open(a, PayDetailActivity.class, () -> tapRow(list, position, R.id.rl_content));
        waitUntil(() -> shown(d, R.id.tv_number).length() > 0);
        assertEquals("(2026)", shown(d, R.id.tv_year));
    }

    @Test
    public void quarterDetailShowsCountsTotalAndRowsPerState() {
        PayDetailActivity a = openDetail("2026", "3");
        assertEquals("第三季度(7月-9月)", shown(a, R.id.tv_name));
        // All three members paid in the seeded quarter, and 100 + 150 + 80 gives the 330.00 total.
        assertEquals("3/3", shown(a, R.id.tv_number));
        assertEquals("￥330.00", shown(a, R.id.tv_total));
        RecyclerView all = tabList(a, 0);
        assertTrue(row(all, 0), row(all, 0).startsWith("张伟|"));
        assertTrue(row(all, 1), row(all, 1).startsWith("李娜|") && row(all, 1).endsWith("|￥150.00|"));
        ((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        waitUntil(() -> page(a, R.id.view_pager, 3).getView() != null && tabList(a, 3).getAdapter().getItemCount() == 2);
        assertTrue(row(tabList(a, 3), 1), row(tabList(a, 3), 1).startsWith("王强|") && row(tabList(a, 3), 1).endsWith("|￥80.00|"));
    }

    @Test
    public void remindUnpaidSendsMessageToMembers() {
        // Nobody has paid the current quarter, so the count reads 0/3.
        PayDetailActivity a = openDetail(currentYear(), currentQuarter());
        assertEquals("0/3", shown(a, R.id.tv_number));
        a.findViewById(R.id.tv_notify_all).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认发送提醒？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming sends the reminder; the member then logs in and finds it among the two
        // messages on the first tab.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "缴费提醒成功".equals(lastToast()));
        login(MEMBER, PASSWORD);
        MessageActivity m = build(MessageActivity.class, null).get();
        waitUntil(() -> page(m, R.id.viewpage_admin, 0) != null && page(m, R.id.viewpage_admin, 0).getView() != null
                && ((ListView) page(m, R.id.viewpage_admin, 0).getView().findViewById(R.id.lv_message)).getAdapter().getCount() == 2);
        ListView received = page(m, R.id.viewpage_admin, 0).getView().findViewById(R.id.lv_message);
        String rows = text(received.getAdapter().getView(0, null, received)) + text(received.getAdapter().getView(1, null, received));
        assertTrue(rows, rows.contains("党费已经开始缴纳, 请及时缴纳党费"));
    }

    @Test
    public void confirmingTheLastPaymentEnablesPayAll() {
        PayDetailActivity a = openDetail("2026", "3");
        // Pay-all stays disabled while a payment is unconfirmed; confirming the member's 100.00 in
        // the popup enables it.
        assertFalse(a.findViewById(R.id.tv_pay_all).isEnabled());
        tapRow(tabList(a, 0), 0, R.id.rl_content);
        assertEquals("100.00", ((EditText) popup(R.id.edt_money)).getText().toString());
        popup(R.id.rl_alipay).performClick();
        popup(R.id.tv_confirm).performClick();
        waitUntil(() -> a.findViewById(R.id.tv_pay_all).isEnabled());
        assertEquals("确认成功", lastToast());
        a.findViewById(R.id.tv_pay_all).performClick();
        // Without the bank app installed, pay-all opens a store page instead.
        assertEquals("请先安装工行融e联APP", lastToast());
        assertEquals("http://app.qq.com/#id=detail&appid=1103472729", startedUrl(a));
    }

    @Test
    public void recordingUnpaidMemberChecksInputThenConfirms() {
        PayDetailActivity a = openDetail(currentYear(), currentQuarter());
        RecyclerView all = tabList(a, 0);
        // In the unpaid current quarter the first row is the secretary, shown as unpaid.
        assertEquals("李娜|未缴费|", row(all, 0));
        tapRow(all, 0, R.id.rl_content);
        EditText money = (EditText) popup(R.id.edt_money);
        // The popup checks the amount before the payment method; with 120 and cash chosen the
        // payment is recorded, moving the count to 1/3 and the total to 120.00.
        money.setText("");
        popup(R.id.tv_confirm).performClick();
        assertEquals("请输入缴费金额", lastToast());
        money.setText("120");
        popup(R.id.tv_confirm).performClick();
        assertEquals("请选择支付方式", lastToast());
        popup(R.id.rl_cash).performClick();
        popup(R.id.tv_confirm).performClick();
        waitUntil(() -> "1/3".equals(shown(a, R.id.tv_number)));
        assertEquals("确认成功", lastToast());
        assertEquals("￥120.00", shown(a, R.id.tv_total));
    }

    @Test
    public void secretaryUploadsReceivingCode() throws Exception {
        login(SECRETARY, PASSWORD);
        QrCodeUploadActivity a = build(QrCodeUploadActivity.class, null).get();
        a.findViewById(R.id.tv_code_upload).performClick();
        assertEquals("请选择收款码", lastToast());
        idle();
        a.findViewById(R.id.ll_content_pick).performClick();
        // The picker popup lists code types; position 2 is checked through the name it sets.
        RecyclerView menu = (RecyclerView) popup(R.id.trm_recyclerview);
        waitUntil(() -> menu.getLayoutManager().findViewByPosition(2) != null);
        menu.getLayoutManager().findViewByPosition(2).performClick();
        assertEquals("工行", shown(a, R.id.tv_name));
        // A small temporary file beginning with PNG signature bytes is passed straight to
        // onImagesSelected, so no picker activity is involved.
        File image = File.createTempFile("code", ".png");
        image.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        a.onImagesSelected(new ArrayList<>(Collections.singletonList(image.getPath())));
        // idle() lets the screen apply the selected image before upload is tried.
        idle();
        a.findViewById(R.id.tv_code_upload).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "收款码上传成功".equals(lastToast()));
        QrCodeListActivity list = open(a, QrCodeListActivity.class, () -> a.findViewById(R.id.tv_code_mine).performClick());
        RecyclerView rv = list.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("工行|", row(rv, 0));
    }

    @Test
    public void myReceivingCodesShowLabelledGrid() {
        login(SECRETARY, PASSWORD);
        QrCodeListActivity a = build(QrCodeListActivity.class, null).get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The secretary's branch has two seeded codes, listed in this order.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("支付宝|", row(rv, 0));
        assertEquals("微信|", row(rv, 1));
    }
}
