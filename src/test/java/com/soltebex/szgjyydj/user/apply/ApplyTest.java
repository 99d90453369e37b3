/*
 * Drives the score-application and branch-transfer flows end to end against the seeded data in the
 * class comment, switching accounts with login between steps. Screens are chained the way the app
 * chains them: a click records a started intent on the source activity's shadow, and openNext pops
 * it, checks its target and opens that target with the same intent so its extras carry over. Lists
 * fill asynchronously, so each list read waits first. text flattens a view's visible TextViews
 * into one "|"-joined string, which assertions compare whole, by prefix or by suffix.
 */
package com.soltebex.szgjyydj.user.apply;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.activity.ApplicationActivity;
import com.soltebex.szgjyydj.user.activity.ApplyAddScoreActivity;
import com.soltebex.szgjyydj.user.activity.ApplyDetailActivity;
import com.soltebex.szgjyydj.user.activity.ApprovalActivity;
import com.soltebex.szgjyydj.user.activity.AuditingScoreActivity;
import com.soltebex.szgjyydj.user.activity.BrowseImgActivity;
import com.soltebex.szgjyydj.user.activity.ChoosePartyActivity;
import com.soltebex.szgjyydj.user.activity.PersonalActivity;
import com.soltebex.szgjyydj.user.activity.PolicyActivity;
import com.soltebex.szgjyydj.user.activity.RecordMessageActivity;
import com.soltebex.szgjyydj.user.activity.TransferActivity;
import com.soltebex.szgjyydj.user.fragment.ApplicationFragment;
import com.soltebex.szgjyydj.user.model.ApplicationData;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 5: score applications, their audit, party transfers and their approval. Seed: 张伟 (1001)
 * has applications 4 (pending), 2 and 1 (agreed); 王强 (1003, same party) has 5 (pending) and 6
 * (rejected); 陈杰 (1005) waits to move from 第二党支部 into 第一党支部, whose secretary is 李娜 (1002).
 */
public class ApplyTest extends AppTest {

    /**
     * Pops the oldest pending started intent, so calls must follow the order in which the source
     * started screens; a NullPointerException here means nothing was started.
     */
    private <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /**
     * Text of one TextView by id; a ClassCastException means the id names another view type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible texts of a view, joined by "|". */
    private static String text(View view) {
        // A null or non-visible view yields "", so a hidden group drops out of the joined string
        // together with all of its children.
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        // EditText and Button extend TextView, so they also end the descent. For example, a row
        // whose visible texts are A and B gives "A|B|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Descends depth first in child order, so the string follows view-tree order, not the
            // position on screen.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * The fragment must already have its view, or getView returns null and this throws.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private static Fragment tab(FragmentActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Takes the page's fragment from getItem of the pager's FragmentPagerAdapter; the cast
        // fails if the pager uses another adapter type.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The row's texts once the list has laid it out. */
    private String row(RecyclerView list, int position) {
        // findViewByPosition stays null until the list has laid out that position, so this waits
        // for layout and not just for data.
        waitUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return text(list.getLayoutManager().findViewByPosition(position));
    }

    private void tapRow(RecyclerView list, int position) {
        // Called only for its wait, so the row view exists before it is tapped.
        row(list, position);
        tap(list, list.getLayoutManager().findViewByPosition(position));
    }

    private static ArrayList<String> photo() throws Exception {
        // Each call makes a new temp file with a .png suffix, deleted when the JVM exits.
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Returns a fresh mutable list holding one path, in the form onImagesSelected takes; one
        // test deletes the file first to get a path that can't be read.
        return new ArrayList<>(Collections.singletonList(file.getPath()));
    }

    /** Picks the add-score policy at the position through the policy screen. */
    private void pickPolicy(ApplyAddScoreActivity apply, int position) {
        // Opens the policy picker, and the next started intent must be PolicyActivity.
        apply.findViewById(R.id.ll_policy).performClick();
        PolicyActivity policies = openNext(apply, PolicyActivity.class);
        RecyclerView list = policies.findViewById(R.id.recyclerView);
        // The picker is expected to hold 3 policies; in the first test position 1 is the article
        // policy worth 10 points.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        tapRow(list, position);
        // tv_right confirms the pick; callers then read the chosen policy straight off the apply
        // screen.
        policies.findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void applicationWithPhotosIsUploadedAndListedAsUnaudited() throws Exception {
        login(SUPER_ADMIN, PASSWORD);
        // Item 4 of the personal centre's list opens the apply screen.
        PersonalActivity centre = open(PersonalActivity.class, null);
        ((ListView) centre.findViewById(R.id.lv_personal)).performItemClick(null, 4, 4);
        ApplyAddScoreActivity apply = openNext(centre, ApplyAddScoreActivity.class);
        assertEquals("加分申请", text(apply, R.id.tv_title));

        pickPolicy(apply, 1);
        assertEquals("发表党建文章", text(apply, R.id.tv_policy));
        assertEquals("10 分", text(apply, R.id.tv_score));
        ((EditText) apply.findViewById(R.id.et_reason)).setText("在党报发表理论文章一篇，附样刊照片");
        RecyclerView photos = apply.findViewById(R.id.rv_photo);
        // With no photos the list holds one tile, and tapping it shows the photo-source popup
        // instead of browsing.
        tapRow(photos, 0);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Each call adds one photo, so the list grows to 3 entries, two photos and the add tile,
        // and position 0 is now the first photo.
        apply.onImagesSelected(photo());
        apply.onImagesSelected(photo());
        assertEquals(3, photos.getAdapter().getItemCount());
        tapRow(photos, 0);
        Intent browse = shadowOf(apply).getNextStartedActivity();
        assertEquals(BrowseImgActivity.class.getName(), browse.getComponent().getClassName());
        // key_2 carries the index of the tapped photo, 0 here.
        assertEquals(0, browse.getIntExtra("key_2", -1));
        row(photos, 1);
        // Deleting the second photo drops the count from 3 to 2, one photo plus the add tile.
        tap(photos, photos.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_delete));
        assertEquals(2, photos.getAdapter().getItemCount());

        apply.findViewById(R.id.tv_right).performClick();
        // Submission is asynchronous: the screen finishes only after the request succeeds, and
        // then the toast is read.
        waitUntil(apply::isFinishing);
        assertEquals("申请已提交", lastToast());

        RecordMessageActivity records = open(RecordMessageActivity.class, null);
        RecyclerView mine = list(tab(records, 0));
        // This account's records tab now holds exactly this application, still unaudited.
        waitUntil(() -> mine.getAdapter().getItemCount() == 1);
        assertTrue(row(mine, 0), row(mine, 0).startsWith("发表党建文章|未审核|"));
    }

    @Test
    public void applicationChecksItsInputAndAsksBeforeLeaving() throws Exception {
        login(MEMBER, PASSWORD);
        ApplyAddScoreActivity apply = open(ApplyAddScoreActivity.class, null);
        View submit = apply.findViewById(R.id.tv_right);
        // Validation runs in a fixed order: policy, then an empty reason, then a reason length of
        // 10 to 250 characters, then photos, and each failure stops at its toast.
        submit.performClick();
        assertEquals("请选择加分项", lastToast());
        pickPolicy(apply, 0);
        submit.performClick();
        assertEquals("请填写申请理由", lastToast());
        EditText reason = apply.findViewById(R.id.et_reason);
        // Two characters, under the 10-character minimum.
        reason.setText("太短");
        submit.performClick();
        assertEquals("申请理由需10~250字", lastToast());
        reason.setText("参加社区志愿服务活动两天，负责秩序维护");
        submit.performClick();
        assertEquals("请上传相关材料", lastToast());
        RecyclerView photos = apply.findViewById(R.id.rv_photo);
        ArrayList<String> gone = photo();
        // The first path points at a deleted file, so the form passes validation but its upload
        // fails.
        new File(gone.get(0)).delete();
        apply.onImagesSelected(gone);
        for (int i = 0; i < 2; i++) apply.onImagesSelected(photo());
        // Three photos plus the add tile make 4 rows, and tapping the tile at position 3 hits the
        // 3-image limit instead of opening the picker.
        tapRow(photos, 3);
        assertEquals("最多上传3张图片", lastToast());
        // a photo that can't be sent fails the upload, and the form can be sent again
        submit.performClick();
        // The submit button is disabled while the request runs and enabled again after it fails,
        // so isEnabled marks the end of the request.
        waitUntil(submit::isEnabled);
        assertEquals("申请提交失败", lastToast());

        // Back shows a leave-confirm dialog, and the screen closes only after it is confirmed.
        apply.onBackPressed();
        assertFalse(apply.isFinishing());
        confirm("是否离开编辑界面？");
        assertTrue(apply.isFinishing());
    }

    @Test
    public void recordsListOwnApplicationsWithStateAndOpenTheDetail() {
        login(MEMBER, PASSWORD);
        RecordMessageActivity records = open(RecordMessageActivity.class, null);
        RecyclerView mine = list(tab(records, 0));
        // The member's three seeded applications, listed from the latest time down: row 0 is the
        // pending one and row 2 an agreed one.
        waitUntil(() -> mine.getAdapter().getItemCount() == 3);
        assertEquals("参加党员培训|未审核|2026-12-01 10:00|", row(mine, 0));
        assertEquals("参加志愿服务|已同意|2026-09-10 09:30|", row(mine, 2));
        tapRow(mine, 0);
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // key_2 is 4, the pending application's number in the seed; key_1 is 3 from this list,
        // while the audit tests open the same screen with 1 and get the agree bar.
        assertEquals(3, detail.getIntExtra("key_1", 0));
        assertEquals(4, detail.getIntExtra("key_2", 0));
    }

    @Test
    public void detailShowsTheApplicationItsStateAndPhotos() {
        login(MEMBER, PASSWORD);
        // Opened directly with the extras that the records list sends.
        ApplyDetailActivity detail = open(ApplyDetailActivity.class,
                new Intent().putExtra("key_1", 3).putExtra("key_2", 4));
        TextView reason = detail.findViewById(R.id.tv_reason);
        waitUntil(() -> reason.getText().length() > 0);
        assertEquals("参加冬训集中学习", reason.getText().toString());
        assertEquals("参加党员培训", text(detail, R.id.tv_policy));
        assertEquals("2026-12-01 10:00", text(detail, R.id.tv_time));
        assertEquals("待审核", text(detail, R.id.tv_state));
        // The applicant's own view hides the proposer and the agree/refuse bar and shows the state
        // text instead.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_proposer).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_agree).getVisibility());
        RecyclerView photos = detail.findViewById(R.id.rv_photo);
        assertEquals(2, photos.getAdapter().getItemCount());
        tapRow(photos, 1);
        Intent browse = shadowOf(detail).getNextStartedActivity();
        assertEquals(BrowseImgActivity.class.getName(), browse.getComponent().getClassName());
        // The browser gets the full path list under key_1 and the tapped index under key_2.
        assertEquals(2, browse.getStringArrayListExtra("key_1").size());
        assertEquals(1, browse.getIntExtra("key_2", -1));
        // each photo's thumbnail (asked for by its file name) and full picture are served
        ViewPager pages = open(BrowseImgActivity.class, browse).findViewById(R.id.vp_image);
        // Each page must have its thumbnail drawable set and its progress bar gone, so both
        // requests for every photo have to complete.
        waitUntil(() -> pages.getChildCount() == 2 && IntStream.range(0, 2).allMatch(i ->
                ((ImageView) pages.getChildAt(i).findViewById(R.id.iv_thumb)).getDrawable() != null
                        && pages.getChildAt(i).findViewById(R.id.progressBar).getVisibility() == View.GONE));

        // 999 is not a seeded application: the screen shows the not-found toast and its fields
        // stay empty.
        ApplyDetailActivity missing = open(ApplyDetailActivity.class,
                new Intent().putExtra("key_1", 3).putExtra("key_2", 999));
        waitUntil(() -> "申请不存在".equals(lastToast()));
        assertEquals("", text(missing, R.id.tv_reason));
    }

    @Test
    public void auditorAgreesAndBothTabsAndTheApplicantsScoreFollow() {
        login(SECRETARY, PASSWORD);
        AuditingScoreActivity audit = open(AuditingScoreActivity.class, null);
        assertEquals("加分审核", text(audit, R.id.tv_title));
        RecyclerView pending = list(tab(audit, 0));
        // The secretary sees two pending applications from one branch, 4 and 5 in the seed, and
        // row 0 is application 5.
        waitUntil(() -> pending.getAdapter().getItemCount() == 2);
        assertEquals("参加志愿服务|申请人：王强|2026-12-05 08:45|", row(pending, 0));
        tapRow(pending, 0);
        ApplyDetailActivity detail = openNext(audit, ApplyDetailActivity.class);
        // The proposer is filled only once the detail has loaded; in the auditor's view the agree
        // bar shows and the state is hidden.
        waitUntil(() -> text(detail, R.id.tv_proposer).equals("王强"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_agree).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_state).getVisibility());
        detail.findViewById(R.id.tv_agree).performClick();
        // confirm answers the dialog that carries this message.
        confirm("确认同意 王强 的加分申请？");
        waitUntil(detail::isFinishing);
        // After the detail finishes, the pending tab reloads on its own and drops from 2 to 1
        // without the audit screen being reopened.
        waitUntil(() -> pending.getAdapter().getItemCount() == 1);

        ((ViewPager) audit.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView checked = list(tab(audit, 1));
        // The audited tab lists 4: seed applications 1, 2 and 6 plus the one just agreed, which is
        // row 0; row 1 is the rejected 6.
        waitUntil(() -> checked.getAdapter().getItemCount() == 4);
        assertEquals("参加志愿服务|已同意|申请人：王强|2026-12-05 08:45|", row(checked, 0));
        assertEquals("发表党建文章|已拒绝|申请人：王强|2026-11-02 11:20|", row(checked, 1));

        login("1003", PASSWORD);
        PersonalActivity applicant = open(PersonalActivity.class, null);
        // The applicant's score shows the agreed award once that account logs in.
        waitUntil(() -> text(applicant, R.id.tv_score).equals("积分：12"));
    }

    @Test
    public void auditOfAnApplicationAuditedMeanwhileShowsTheServerMessage() {
        login(SECRETARY, PASSWORD);
        // Both screens open application 5 with key_1 set to 1, the auditor mode.
        Intent intent = new Intent().putExtra("key_1", 1).putExtra("key_2", 5);
        ApplyDetailActivity first = open(ApplyDetailActivity.class, intent);
        ApplyDetailActivity second = open(ApplyDetailActivity.class, intent);
        waitUntil(() -> text(first, R.id.tv_proposer).equals("王强") && text(second, R.id.tv_proposer).equals("王强"));
        first.findViewById(R.id.tv_agree).performClick();
        confirm("确认同意 王强 的加分申请？");
        waitUntil(first::isFinishing);
        // The second screen still shows the application as pending. Its refusal is turned down by
        // the server because the first screen already agreed, so it stays open and shows the
        // server's message.
        second.findViewById(R.id.tv_disagree).performClick();
        confirm("确认拒绝 王强 的加分申请？");
        waitUntil(() -> "该申请已审核".equals(lastToast()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void transferRequestNeedsADestinationAndReachesTheOldSecretary() {
        login(MEMBER, PASSWORD);
        TransferActivity transfer = open(TransferActivity.class, null);
        // The profile fields are joined with "|" so all four are compared in one assertion.
        assertEquals("张伟|男|第一党支部|13800001001|", text(transfer, R.id.tv_transfer_name) + "|"
                + text(transfer, R.id.tv_transfer_sex) + "|" + text(transfer, R.id.tv_transfer_departments) + "|"
                + text(transfer, R.id.tv_transfer_phone) + "|");
        transfer.findViewById(R.id.bt_transfer_submit).performClick();
        // Submitting without a destination stops at the choose-first toast.
        assertEquals("请先选择迁入的部门", lastToast());

        transfer.findViewById(R.id.tv_transfer_jobNub).performClick();
        // peek reads the for-result intent without removing it, so openNext below can still pop
        // the same start; the peeked intent is kept for receiveResult.
        Intent choose = shadowOf(transfer).peekNextStartedActivityForResult().intent;
        ChoosePartyActivity parties = openNext(transfer, ChoosePartyActivity.class);
        ListView list = parties.findViewById(R.id.lv_select_party);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Scans rows until one flattens to the wanted branch name; the scan runs off the end and
        // throws if that branch is absent.
        int position = 0;
        while (!text(list.getAdapter().getView(position, null, list)).equals("第二党支部|")) position++;
        list.performItemClick(null, position, position);
        assertTrue(parties.isFinishing());
        // Robolectric does not pass the chooser's result back by itself, so receiveResult hands
        // its code and intent to the transfer screen's onActivityResult.
        shadowOf(transfer).receiveResult(choose, shadowOf(parties).getResultCode(), shadowOf(parties).getResultIntent());
        assertEquals("第二党支部", text(transfer, R.id.tv_transfer_jobNub));

        transfer.findViewById(R.id.bt_transfer_submit).performClick();
        confirm("确定转移到第二党支部吗？");
        waitUntil(transfer::isFinishing);
        assertEquals("申请已发出，请等待上级通过...", lastToast());

        RecordMessageActivity records = open(RecordMessageActivity.class, null);
        ((ViewPager) records.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView mine = list(tab(records, 1));
        waitUntil(() -> mine.getAdapter().getItemCount() == 1);
        // The member's transfer record names the old and new branch and waits for the old branch
        // to approve the move.
        assertTrue(row(mine, 0).endsWith("|转出支部: 第一党支部|转入支部: 第二党支部|等待批准转出|"));

        login(SECRETARY, PASSWORD);
        ApplicationActivity approvals = open(ApplicationActivity.class, null);
        // Fragment 1 of the approval screen holds the outgoing list, where the old branch's
        // secretary must see the request.
        ListView out = ((ApplicationFragment) approvals.getSupportFragmentManager().getFragments().get(1)).getView()
                .findViewById(R.id.lv_party);
        waitUntil(() -> out.getCount() == 1);
        assertTrue(text(out.getAdapter().getView(0, null, out)).startsWith("张伟|"));
    }

    @Test
    public void secretaryApprovesAnIncomingTransferAndTheListReloads() {
        login(SECRETARY, PASSWORD);
        ApplicationActivity approvals = open(ApplicationActivity.class, null);
        assertEquals("申请一览", text(approvals, R.id.tv_title));
        // Fragment 0 holds incoming transfers; the seed has one, waiting to move into the
        // secretary's branch.
        ApplicationFragment enter = (ApplicationFragment) approvals.getSupportFragmentManager().getFragments().get(0);
        ListView in = enter.getView().findViewById(R.id.lv_party);
        waitUntil(() -> in.getCount() == 1);
        // Child 3 of the row is the button bar: its child 0 agrees and its child 1 refuses.
        ViewGroup row = (ViewGroup) in.getAdapter().getView(0, null, in);
        assertTrue(text(row), text(row).startsWith("陈杰|2026-12-02|转出部门: 第二党支部|转入部门: 第一党支部|"));
        ((ViewGroup) row.getChildAt(3)).getChildAt(0).performClick();
        confirm("确定同意 陈杰 转入第一党支部");
        // After agreeing, the list reloads empty and the no-data view shows.
        waitUntil(() -> "操作成功".equals(lastToast()) && in.getCount() == 0);
        assertEquals(View.VISIBLE, enter.getView().findViewById(R.id.tv_nodata).getVisibility());

        // A hand-built record holding only a name, a destination and an empty state_info is
        // injected through setApplications. Refusing it must show the error toast right after
        // confirm, without any wait.
        ApplicationData odd = new ApplicationData();
        odd.setName("陈杰");
        odd.setEnter_name("第一党支部");
        odd.setState_info("");
        enter.setApplications(Collections.singletonList(odd));
        row = (ViewGroup) in.getAdapter().getView(0, null, in);
        ((ViewGroup) row.getChildAt(3)).getChildAt(1).performClick();
        confirm("确定拒绝 陈杰 转入第一党支部");
        assertEquals("处理异常", lastToast());
    }

    /**
     * Only checks that the approval screen opens with its title and a visible submit button.
     */
    @Test
    public void approvalScreenOpensWithItsLayout() {
        login(SECRETARY, PASSWORD);
        ApprovalActivity approval = open(ApprovalActivity.class, null);
        assertEquals("审批处理", text(approval, R.id.tv_title));
        assertEquals(View.VISIBLE, approval.findViewById(R.id.bt_approval_submit).getVisibility());
    }
}
