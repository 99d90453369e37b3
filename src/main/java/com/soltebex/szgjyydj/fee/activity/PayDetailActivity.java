/*
 * Shows one quarter's fee payment details. The start helper passes a BillBean.BillItem as the
 * "data" extra, and initContentView reads its year and quarter into the title and header before
 * building four tabs, each paired with a PayDetailFragment in a ViewPager. The header count and
 * total, the pay-all button's state and the reminder recipient list arrive later as EventBus
 * events, which is why enableEventBus runs first. The notify button asks for confirmation before
 * anything is sent, and the pay-all button hands off to PayAppLauncher.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalveno.frame.model.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.fee.adapter.ArrayFragmentPagerAdapter;
import com.soltebex.szgjyydj.fee.fragment.PayDetailFragment;
import com.soltebex.szgjyydj.fee.model.BillBean;
import com.soltebex.szgjyydj.fee.model.event.AllConfirmEvent;
import com.soltebex.szgjyydj.fee.model.event.BillDetailEvent;
import com.soltebex.szgjyydj.fee.model.event.UserListEvent;
import com.soltebex.szgjyydj.fee.util.FeeFormat;
import com.soltebex.szgjyydj.fee.util.PayAppLauncher;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;

import java.util.ArrayList;

import app.net.request.ApiRequest;

import org.greenrobot.eventbus.Subscribe;

public class PayDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_notify_all)
    TextView mTvNotify;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_pay_all)
    TextView mTvPayAll;

    /**
     * Year and quarter codes copied from the incoming bill item. The fragments and the reminder
     * text both read them, so they must be set before initTabs runs.
     */
    private String mYear;
    private String mQuarter;
    /**
     * Recipient list from the latest UserListEvent. It stays null until such an event arrives and
     * is sent unchanged as the reminder's list parameter.
     */
    private String mUsersJson;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles are All, Unpaid, Pending confirmation and Confirmed. Position i here, in
     * mTabIcons and in mFragments describes the same tab, so mTabIcons must be at least as long as
     * this array and the fragments must be added in the same order.
     */
    private String[] mTabTitles = {"全部", "未缴费", "待确认", "已确认"};
    private int[] mTabIcons = {R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    public static void start(Context context, BillBean.BillItem billItem) {
        Intent intent = new Intent(context, PayDetailActivity.class);
        intent.putExtra("data", billItem);
        context.startActivity(intent);
    }

    @Override
    public int getPageId() {
        return R.layout.activity_fee_pay_detail;
    }

    @Override
    public void initContentView() {
        enableEventBus();
        splitLine.setVisibility(View.GONE);
        // If the extra is missing, the method returns before initTabs, which leaves the title
        // unset and the tabs and pager empty.
        BillBean.BillItem billItem = (BillBean.BillItem) getIntent().getSerializableExtra("data");
        if (billItem == null) return;

        mYear = billItem.getYear();
        mQuarter = billItem.getQuarter();
        titleView.setText(FeeFormat.getQuarterName(mQuarter));
        mTvName.setText(FeeFormat.getQuarterName(mQuarter));
        mTvYear.setText("(" + mYear + ")");

        initTabs();
    }

    private void initTabs() {
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i],
                    mTabIcons[i], mTabIcons[i]));
        }
        // Each fragment gets its 1-based tab position as a string, "1" for the first tab through
        // "4" for the last, together with the same year and quarter.
        mFragments.add(PayDetailFragment.newInstance("1", mYear, mQuarter));
        mFragments.add(PayDetailFragment.newInstance("2", mYear, mQuarter));
        mFragments.add(PayDetailFragment.newInstance("3", mYear, mQuarter));
        mFragments.add(PayDetailFragment.newInstance("4", mYear, mQuarter));

        mTabLayout.setTabData(mTabEntities);
        // Tab selection and page changes are handled by two separate listener objects, and each
        // one holds this activity.
        mTabLayout.setOnTabSelectListener(new PayDetailTabListener(this));
        ArrayFragmentPagerAdapter adapter = new ArrayFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new PayDetailPageListener(this));
    }

    /**
     * One handler serves both buttons and branches on the view id. The notify button only opens
     * the confirmation dialog. Pay-all launches payment app id 1 through PayAppLauncher, which
     * shows an install prompt and a store page instead when that app is missing.
     */
    @OnClick({R.id.tv_notify_all, R.id.tv_pay_all})
    public void notifyAllNumbers(View view) {
        if (view.getId() == R.id.tv_notify_all) {
            showConfirmDialog();
        } else if (view.getId() == R.id.tv_pay_all) {
            PayAppLauncher.launchApp(this, 1);
        }
    }

    @Subscribe
    public void setNumAndMoney(BillDetailEvent event) {
        // Example: number 3, total 10 and total_amount "25.5" show "3/10" and "￥25.50". The amount
        // goes through FeeFormat.formatMoney, which throws on text that is not a number.
        mTvNumber.setText(event.getNumber() + "/" + event.getTotal());
        String money = "￥" + FeeFormat.formatMoney(event.getTotal_amount());
        mTvTotal.setText(money);
    }

    @Subscribe
    public void setAllConfirm(AllConfirmEvent event) {
        // Nothing in this class disables the button again, so once an AllConfirmEvent arrives it
        // stays enabled with the red selector for the rest of the activity's life.
        mTvPayAll.setEnabled(true);
        mTvPayAll.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selector_btn_bg_red, null));
    }

    @Subscribe
    public void setUserList(UserListEvent event) {
        mUsersJson = event.getUsersJson();
    }


    final void sendPushNotice() {
        // Example: quarter "2" gives the year, then the second-quarter (April–June) label, then a
        // notice that payment has opened and should be made promptly. An unknown quarter code
        // leaves the label empty.
        String content = mYear + FeeFormat.getQuarterName(mQuarter) + "党费已经开始缴纳, 请及时缴纳党费";
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/push/push.jsp");
        request.putParam("sender_id", UserSession.getUid(PayDetailActivity.this));
        request.putParam("content", content);
        request.putParam("list", mUsersJson);
        TokenHandler handler = new TokenHandler();
        // The server reply is handled by PayDetailRequestCallback, which receives this activity.
        handler.send(PayDetailActivity.this, request, new PayDetailRequestCallback(this));
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.note);
        builder.setMessage("确认发送提醒？");
        // The positive button hands off to PayDetailConfirmListener and the negative button to
        // PayDetailCancelListener, and both get this activity.
        builder.setPositiveButton(R.string.confirm_one, new PayDetailConfirmListener(PayDetailActivity.this));
        builder.setNegativeButton(R.string.cancel, new PayDetailCancelListener(PayDetailActivity.this));
        builder.show();
    }
}
