/*
 * Tests the message centre, message details, composing and the receiver chooser with seeded
 * accounts of one party: a secretary who sends and a member who receives. Each test logs in
 * through the base class and opens the centre with centre(), which records the controller for
 * @After and waits until both tab lists have rows. Other screens are reached with open(), which
 * runs a tap, peeks at the started intent, checks its class and builds that screen from it.
 * Results go back between screens through receiveResult. texts() flattens a row into its visible
 * strings joined by "|", and most assertions match these by prefix or suffix.
 */
package com.soltebex.szgjyydj.notify;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.notify.activity.AddmessageActivity;
import com.soltebex.szgjyydj.notify.activity.ChooseReceiverActivity;
import com.soltebex.szgjyydj.notify.activity.MessageActivity;
import com.soltebex.szgjyydj.notify.activity.MessageDetailsActivity;
import com.soltebex.szgjyydj.notify.activity.ShowReceiverActivity;
import com.soltebex.szgjyydj.user.activity.PersonalActivity;
import com.soltebex.szgjyydj.util.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages between two seeded accounts of one party: 李娜 (secretary, sender) and 张伟 (member,
 * receiver). Seed: 李娜 sent message 1 to 张伟 and 王强 (only 王强 confirmed); 张伟 sent message 2.
 */
public class MessageTest extends AppTest {

    /**
     * Every centre a test opened. closeCentres destroys them so that none stays subscribed to the
     * EventBus into later tests.
     */
    private final List<ActivityController<MessageActivity>> centres = new ArrayList<>();

    /** Message centres stay subscribed to the app-wide EventBus until they are destroyed. */
    @After
    public void closeCentres() {
        for (ActivityController<MessageActivity> centre : centres) centre.destroy();
    }

    /** Opens the message centre and waits until both lists are loaded. */
    private MessageActivity centre(Intent intent) {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class, intent).setup();
        centres.add(controller);
        MessageActivity activity = controller.get();
        // count is -1 while a tab's fragment or view does not exist yet, so this wait also covers
        // fragments the pager has not created.
        waitUntil(() -> count(activity, 0) > 0 && count(activity, 1) > 0);
        return activity;
    }

    private MessageActivity openCentre(String user) {
        login(user, PASSWORD);
        return centre(null);
    }

    /** The personal centre of a member (level 1): its row 4 is "消息推送". */
    private PersonalActivity personalCentre() {
        login(MEMBER, PASSWORD);
        return Robolectric.buildActivity(PersonalActivity.class).setup().get();
    }

    /** The list of tab 0 (received) or 1 (sent). */
    private static ListView list(MessageActivity activity, int tab) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // tabs 0 and 1 are found by position.
        Fragment f = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage_admin + ":" + tab);
        // Null when the fragment or its view is missing.
        return f == null || f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.lv_message);
    }

    private static int count(MessageActivity activity, int tab) {
        ListView list = list(activity, tab);
        return list == null ? -1 : list.getAdapter().getCount();
    }

    /** All texts of a row as the user sees them, joined by "|". */
    private static String row(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    private static String texts(View view) {
        // Hidden TextViews add nothing, and each visible one adds its text plus "|". A row with
        // sender, status and content therefore reads "sender|status|...|content|".
        if (view instanceof TextView)
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                b.append(texts(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }

    /** Taps a row and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, Class<T> cls, Runnable tap) {
        tap.run();
        // Peeking leaves the intent in the queue, unlike getNextStartedActivity. Tests take it
        // again later to pair it with receiveResult.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The latest dialog is the confirmation raised by the last tap, and its positive button
     * accepts it.
     */
    private static void clickDialogOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void personalMenuOpensCentreWithReceivedAndSentTabs() {
        PersonalActivity personal = personalCentre();
        ((ListView) personal.findViewById(R.id.lv_personal)).performItemClick(null, 4, 0);
        // Row 4 of the member's menu opens the centre. Its intent is passed to centre(), so the
        // screen opens as it would from the menu.
        Intent intent = shadowOf(personal).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity activity = centre(intent);
        assertEquals("消息推送", title(activity));
        android.support.design.widget.TabLayout tabs = activity.findViewById(R.id.tablayout_admin);
        assertEquals("收到的消息", tabs.getTabAt(0).getText());
        assertEquals("发送的消息", tabs.getTabAt(1).getText());
        // The seed gives the member one message in each direction.
        assertEquals(1, count(activity, 0));
        assertEquals(1, count(activity, 1));
    }

    @Test
    public void timeOfAnotherFormatIsShownAsSent() {
        // A time string that is not in the formatter's expected format comes back unchanged.
        assertEquals("2026-03", RelativeTimeUtil.formatRelativeTime("2026-03"));
    }

    @Test
    public void receivedListShowsSenderStatusAndContentAndCountReachesPersonalCentre() {
        PersonalActivity personal = personalCentre();
        MessageActivity activity = centre(null);
        String row = row(list(activity, 0), 0);
        assertTrue(row, row.startsWith("李娜|未确认|"));
        assertTrue(row, row.endsWith("|请于本周五下午三点到会议室参加支部学习。|"));
        ListView menu = personal.findViewById(R.id.lv_personal);
        // The menu row shows the member's unconfirmed count, which is 1 in the seed.
        assertTrue(row(menu, 4).contains("未确认1条"));
    }

    @Test
    public void sentListShowsReceivers() {
        MessageActivity activity = openCentre(SECRETARY);
        String row = row(list(activity, 1), 0);
        // Receivers are shown as names joined by a space.
        assertTrue(row, row.startsWith("张伟 王强|"));
        assertTrue(row, row.endsWith("|请于本周五下午三点到会议室参加支部学习。|"));
    }

    @Test
    public void receiverConfirmsAndListShowsItConfirmed() {
        MessageActivity centre = openCentre(MEMBER);
        ListView list = list(centre, 0);
        MessageDetailsActivity details = open(centre, MessageDetailsActivity.class,
                () -> list.performItemClick(null, 0, 0));
        assertEquals("李娜", ((TextView) details.findViewById(R.id.tv_username)).getText().toString());
        // rightTextView is the title bar's right-hand action, here confirm. The dialog must be
        // accepted before the confirmation is sent.
        details.rightTextView.performClick();
        clickDialogOk();
        waitUntil(details::isFinishing);
        assertEquals("已确认", lastToast());
        // The details screen sets result 14 after confirming. The test delivers that code to the
        // centre with the intent that opened the details, and the centre reloads its received
        // list.
        assertEquals(14, shadowOf(details).getResultCode());
        shadowOf(centre).receiveResult(shadowOf(centre).getNextStartedActivity(), 14, null);
        waitUntil(() -> row(list, 0).startsWith("李娜|已确认|"));
    }

    @Test
    public void senderSeesHowManyConfirmedAndWho() {
        MessageActivity centre = openCentre(SECRETARY);
        MessageDetailsActivity details = open(centre, MessageDetailsActivity.class,
                () -> list(centre, 1).performItemClick(null, 0, 0));
        TextView confirmed = details.findViewById(R.id.tv_confirmed);
        // The confirmed label becomes visible only after the details have loaded.
        waitUntil(() -> confirmed.getVisibility() == View.VISIBLE);
        assertEquals("发送给：", ((TextView) details.findViewById(R.id.tv_cometo)).getText().toString());
        assertEquals("张伟 王强", ((TextView) details.findViewById(R.id.tv_username)).getText().toString());
        // One of the two receivers confirmed in the seed, hence 1.
        assertEquals("已有1人确认", confirmed.getText().toString());

        ShowReceiverActivity who = open(details, ShowReceiverActivity.class, confirmed::performClick);
        assertEquals("确认人员列表", title(who));
        ListView names = who.findViewById(R.id.lv_receiver);
        waitUntil(() -> names.getAdapter() != null);
        assertEquals(1, names.getAdapter().getCount());
        assertEquals("王强|", row(names, 0));
    }

    @Test
    public void singleReceiverWhoConfirmedShowsConfirmedAndOpensNothing() {
        MessageActivity centre = openCentre(MEMBER);
        MessageDetailsActivity details = open(centre, MessageDetailsActivity.class,
                () -> list(centre, 1).performItemClick(null, 0, 0));
        TextView confirmed = details.findViewById(R.id.tv_confirmed);
        waitUntil(() -> confirmed.getVisibility() == View.VISIBLE);
        // With a single receiver, the label says the other side confirmed instead of giving a
        // count, and it has no click listener.
        assertEquals("对方已确认", confirmed.getText().toString());
        assertFalse(confirmed.hasOnClickListeners());
    }

    /** Opens the compose screen with the centre's "+". */
    private static AddmessageActivity compose(MessageActivity centre) {
        return open(centre, AddmessageActivity.class, () -> centre.findViewById(R.id.iv_right).performClick());
    }

    /** Opens the receiver chooser from the compose screen and waits for the own party's members. */
    private ChooseReceiverActivity chooser(AddmessageActivity add) {
        ChooseReceiverActivity choose = open(add, ChooseReceiverActivity.class,
                () -> add.findViewById(R.id.tv_receiver).performClick());
        ExpandableListView groups = choose.findViewById(R.id.explv_choose_receiver);
        // The chooser is ready once its one group, the user's own party, has loaded.
        waitUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 1);
        return choose;
    }

    /** Ticks the whole group, taps "完成" and hands the result back to the compose screen. */
    private void chooseAll(AddmessageActivity add) {
        ChooseReceiverActivity choose = chooser(add);
        ExpandableListView groups = choose.findViewById(R.id.explv_choose_receiver);
        // The check box in the group view ticks every member of the group.
        groups.getExpandableListAdapter().getGroupView(0, false, null, groups).findViewById(R.id.item_check).performClick();
        choose.rightTextView.performClick();
        // Hands back result code 1 with the chooser's result intent, paired with the chooser
        // intent that compose() left queued.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1, shadowOf(choose).getResultIntent());
    }

    private void send(AddmessageActivity add, String content) {
        ((TextView) add.findViewById(R.id.et_message_content)).setText(content);
        add.rightTextView.performClick();
        clickDialogOk();
        // The compose screen finishes once the message has been sent.
        waitUntil(add::isFinishing);
    }

    @Test
    public void composeChecksInputAndSendsToTheChosenReceivers() {
        AddmessageActivity add = compose(openCentre(SECRETARY));
        // Input is checked in order: receivers first, then content.
        add.rightTextView.performClick();
        assertEquals("请选择接收人", lastToast());
        chooseAll(add);
        assertEquals("张伟 王强", ((TextView) add.findViewById(R.id.tv_receiver)).getText().toString());
        add.rightTextView.performClick();
        assertEquals("请输入消息内容", lastToast());
        send(add, "明天上午九点开会");
        assertEquals("消息发送成功", lastToast());

        MessageActivity receiver = openCentre(MEMBER);
        // The member now has two received messages, the new unconfirmed one first.
        assertEquals(2, count(receiver, 0));
        assertTrue(row(list(receiver, 0), 0).startsWith("李娜|未确认|"));
    }

    @Test
    public void openCentreRefreshesItsListsAfterSending() {
        MessageActivity centre = openCentre(SECRETARY);
        AddmessageActivity add = compose(centre);
        chooseAll(add);
        send(add, "明天上午九点开会");
        // The centre that stayed open refreshes its sent list to 2 without being reopened, newest
        // first.
        waitUntil(() -> count(centre, 1) == 2);
        assertTrue(row(list(centre, 1), 0).endsWith("|明天上午九点开会|"));
    }

    @Test
    public void chooseReceiversOfTheOwnParty() {
        AddmessageActivity add = compose(openCentre(SECRETARY));
        ChooseReceiverActivity choose = chooser(add);
        assertEquals("选择联系人", title(choose));
        choose.rightTextView.performClick();
        assertEquals("请先选择联系人", lastToast());
        ExpandableListView groups = choose.findViewById(R.id.explv_choose_receiver);
        assertEquals("第一党支部|", texts(groups.getExpandableListAdapter().getGroupView(0, false, null, groups)));
        // Position 0 is the group header, and clicking it expands the group. Position 1 is then
        // the group's first member.
        groups.performItemClick(null, 0, 0);
        assertTrue(groups.isGroupExpanded(0));
        groups.performItemClick(null, 1, 0);
        assertEquals("完成(1)", choose.rightTextView.getText().toString());
        choose.rightTextView.performClick();
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals(1, shadowOf(choose).getResultCode());
        // "list" holds the chosen uids as a JSON array and "text" holds their names.
        assertEquals("[\"1001\"]", result.getStringExtra("list"));
        assertEquals("张伟", result.getStringExtra("text"));
    }

    @Test
    public void adminChoosesAmongTheSecretariesOfAllParties() {
        login(ADMIN, PASSWORD);
        ChooseReceiverActivity choose = chooser(Robolectric.buildActivity(AddmessageActivity.class).setup().get());
        ExpandableListView groups = choose.findViewById(R.id.explv_choose_receiver);
        // An admin sees one group of the secretaries of all parties, 3 in the seed.
        assertEquals("各部书记|", texts(groups.getExpandableListAdapter().getGroupView(0, false, null, groups)));
        assertEquals(3, groups.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void searchFindsMembersByNameOrPinyin() {
        ChooseReceiverActivity choose = chooser(compose(openCentre(SECRETARY)));
        TextView search = choose.findViewById(R.id.cleanET_choose_receive);
        ListView found = choose.findViewById(R.id.lv_choose_receiver);
        // Focusing the search field shows the result layout.
        search.requestFocus();
        assertEquals(View.VISIBLE, choose.findViewById(R.id.rlayout_choose_receiver).getVisibility());
        // The pinyin "wang" matches one member; tapping the match ticks that member, so the action
        // shows a count of 1.
        search.setText("wang");
        assertEquals(1, found.getAdapter().getCount());
        assertTrue(row(found, 0).startsWith("王强|"));
        found.performItemClick(null, 0, 0);
        assertEquals("完成(1)", choose.rightTextView.getText().toString());
        // A Chinese character matches as well.
        search.setText("强");
        assertEquals(1, found.getAdapter().getCount());
        search.setText("xyz");
        // A query with no match shows the no-data view.
        assertEquals(View.VISIBLE, choose.findViewById(R.id.tv_no_data).getVisibility());
    }
}
