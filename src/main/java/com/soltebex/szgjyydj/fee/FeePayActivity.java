/*
 * Screen for paying a fee through an external payment app, which the user picks by swiping QR code
 * pages. On start it binds views, starts tracking the keyboard, requests the QR code list and the
 * charge status, and builds a result dialog. The QR list callback fills the pager through
 * setupQrPages, which also records each code's pay type in payTypes. Confirming a valid positive
 * amount launches the app that matches the current page, if it is installed, and sets
 * awaitingResult. The next onResume then opens the dialog: its success button posts the charge via
 * submitCharge, and its failed button unlocks input.
 */
package com.soltebex.szgjyydj.fee;

import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.request.ApiRequest;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.util.InputValidator;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.fee.adapter.FragmentListPagerAdapter;
import com.soltebex.szgjyydj.fee.fragment.QrCodeFragment;
import com.soltebex.szgjyydj.fee.model.CodeBean;
import com.soltebex.szgjyydj.fee.util.PayAppLauncher;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class FeePayActivity extends BaseActivity {
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.ll_content_vp)
    LinearLayout llVpContent;
    @BindView(R.id.vp_code)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.ll_content_input)
    LinearLayout llInputContent;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_confirm)
    TextView btnConfirm;
    @BindView(R.id.ll_content_view)
    LinearLayout llInputContentView;

    /**
     * Both lists are filled by setupQrPages; getPayAppIndex and submitCharge read payTypes at the
     * pager's current position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> payTypes = new ArrayList<>();

    /**
     * Built once in initDialog; CancelClickListener and SubmitClickListener dismiss it.
     */
    AlertDialog dialog;
    /**
     * Buttons from the dialog's inflated layout; showResultDialog gives them fresh listeners each
     * time the dialog is shown.
     */
    private TextView successButton;
    private TextView failedButton;
    /**
     * Set after a payment app is launched and cleared by onResume, so the dialog appears only on
     * the first return after a launch. It is package-visible so that PayHistoryClickListener can
     * clear it.
     */
    boolean awaitingResult = false;

    @Override
    public int getPageId() {
        return R.layout.activity_fee_pay;
    }

    @Override
    public void initContentView() {
        // Binding must come first, since observeKeyboard reads llContent right away and the
        // callbacks later use the other bound fields.
        ButterKnife.bind(this);
        titleView.setText("党费缴纳");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("历史账单");
        rightTextView.setOnClickListener(new PayHistoryClickListener(this));

        observeKeyboard();

        // Both requests below finish through callbacks, so the pager gets its adapter later, when
        // QrListCallback calls setupQrPages.
        loadQrCodes();

        queryChargeStatus();

        // The dialog is only built here; onResume shows it after the user comes back from a
        // payment app.
        initDialog();
    }

    /**
     * Input is locked up front and unlocked again on every path that does not launch an app, so
     * only a launched payment leaves it locked until a dialog button decides. For example, an
     * amount that parses to 0 or less gets the toast, and 20 on a page whose app is installed
     * launches that app.
     */
    @OnClick(R.id.tv_confirm)
    public void onClick(final View v) {
        hideKeyboard();
        switch (v.getId()) {
            case R.id.tv_confirm:
                disableInput();
                final String amountText = edtMoney.getText().toString().trim();
                if (InputValidator.validateAmount(this, amountText)) {
                    double money = Double.parseDouble(amountText);
                    if (money > 0) {
                        int payIndex = getPayAppIndex();
                        // If the app is missing, input is unlocked and awaitingResult stays false,
                        // so no dialog follows.
                        if (PayAppLauncher.isAppInstalled(this, payIndex)) {
                            PayAppLauncher.launchApp(this, payIndex);
                            // Set only after the launch call, so the resume that happens when the
                            // user returns opens the result dialog.
                            awaitingResult = true;
                        } else {
                            enableInput();
                        }
                    } else {
                        enableInput();
                        ToastUtil.show(this, "输入金额应大于0");
                    }
                } else {
                    enableInput();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts a charge record for moneyStr, using the pay type of the current page, with state fixed
     * at "1". Positions past 2 fall back to type "1", and PayCallback keeps the amount for its
     * success message. For example, page 1 with payTypes [1, 2, 3] sends type "2".
     */
    void submitCharge(String moneyStr) {
        String payType;
        if (viewPager.getCurrentItem() == 0) {
            payType = payTypes.get(0);
        } else if (viewPager.getCurrentItem() == 1) {
            payType = payTypes.get(1);
        } else if (viewPager.getCurrentItem() == 2) {
            payType = payTypes.get(2);
        } else {
            payType = "1";
        }

        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/charge/add.jsp");
        request.setShowDialog(true);
        request.putParam("userId", UserSession.getUid(this));
        request.putParam("userName", UserSession.getUserName(this));
        request.putParam("partyId", UserSession.getPartyId(this));
        request.putParam("money", moneyStr);
        request.putParam("type", payType);
        request.putParam("state", "1");
        new TokenHandler().send(this, request, new PayCallback(this, moneyStr));
    }

    /**
     * Turns the server list into pager pages. A null list leaves the pager untouched; otherwise it
     * rebuilds the adapter, picks the start page and hooks up the indicator and the touch
     * forwarding.
     */
    void setupQrPages(List<CodeBean> codeBeanList) {
        if (codeBeanList != null) {
            // Empty list: one placeholder page is added and input is locked, and unlike the branch
            // below, the lists are not cleared first and payTypes stays empty.
            if (codeBeanList.size() == 0) {
                // 该党组织无有效二维码
                fragments.add(QrCodeFragment.newInstance(0, ""));
                disableInput();
            } else {
                // Clearing first lets a repeated response replace the pages rather than append to
                // them.
                payTypes.clear();
                fragments.clear();
                for (int i = 0; i < codeBeanList.size(); i++) {
                    CodeBean codeBean = codeBeanList.get(i);
                    final String type = codeBean.getType();
                    final String url = codeBean.getUrl();
                    payTypes.add(type);
                    // The first argument to newInstance differs from the type code: "1" gives 2,
                    // "2" gives 1 and "3" gives 3. An unknown type still gets a payTypes entry but
                    // no page.
                    switch (type) {
                        case "1":
                            fragments.add(QrCodeFragment.newInstance(2, url));
                            break;
                        case "2":
                            fragments.add(QrCodeFragment.newInstance(1, url));
                            break;
                        case "3":
                            fragments.add(QrCodeFragment.newInstance(3, url));
                            break;
                        default:
                    }
                }
            }

            FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
            // A limit of 2 keeps two pages on each side alive, so with up to three pages every
            // page stays created.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(adapter);
            // Three pages open on the middle one, any other count on the first. For example, types
            // [1, 2, 3] start on position 1, type "2".
            if (fragments.size() == 3) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
            indicator.setViewPager(viewPager);
            // The indicator observes the adapter, so its dots follow later data changes.
            adapter.registerDataSetObserver(indicator.getDataSetObserver());
            // Touches on the container around the pager are forwarded to it, so swipes there also
            // move it.
            llVpContent.setOnTouchListener(new ViewPagerTouchListener(this));
        }
    }

    /**
     * Maps the current page's pay type to the index PayAppLauncher takes: "1" gives 1, "2" gives
     * 0, "3" gives 2, and anything else gives 0. Positions past 2 fall back to type "2", which
     * also gives 0. For example, page 2 with payTypes [1, 2, 3] gives type "3" and index 2.
     */
    private int getPayAppIndex() {
        String payType;
        if (viewPager.getCurrentItem() == 0) {
            payType = payTypes.get(0);
        } else if (viewPager.getCurrentItem() == 1) {
            payType = payTypes.get(1);
        } else if (viewPager.getCurrentItem() == 2) {
            payType = payTypes.get(2);
        } else {
            payType = "2";
        }

        int index = 0;
        switch (payType) {
            case "1":
                index = 1;
                break;
            case "2":
                index = 0;
                break;
            case "3":
                index = 2;
                break;
            default:
        }
        return index;
    }

    /**
     * The flag is cleared before the dialog shows, so only the first resume after a launch opens
     * it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (awaitingResult) {
            // 从支付应用返回
            awaitingResult = false;

            // 显示提交对话框
            showResultDialog();
        }
    }

    /**
     * Asks the server about the current user's charge status; ChargeStatusCallback handles the
     * reply.
     */
    private void queryChargeStatus() {
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/charge/isCharge.jsp");
        request.putParam("userId", UserSession.getUid(this));
        new TokenHandler().send(this, request, new ChargeStatusCallback(this));
    }

    /**
     * Inflates the success/failed layout once and keeps both buttons. Because the dialog is not
     * cancelable, the back key and outside taps cannot close it, and the user must pick a button.
     */
    private void initDialog() {
        // 更新交易结果
        final View confirmView = View.inflate(this, R.layout.layout_dialog_fee, null);
        successButton = (TextView) confirmView.findViewById(R.id.tv_success);
        failedButton = (TextView) confirmView.findViewById(R.id.tv_failed);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.feeConfirmDialog);
        builder.setView(confirmView);
        builder.setCancelable(false);
        dialog = builder.create();
    }

    /**
     * Requests the QR code list for the user's party id; QrListCallback parses it and calls
     * setupQrPages.
     */
    private void loadQrCodes() {
        TokenRefreshRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/charge/queryImg.jsp");
        request.putParam("partyId", UserSession.getPartyId(this));
        new TokenHandler().send(this, request, new QrListCallback(this));
    }

    /**
     * Records the full display height once; KeyboardLayoutListener compares the visible bottom
     * against it on each layout to detect the soft keyboard.
     */
    private void observeKeyboard() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        final int screenHeight = dm.heightPixels;
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, screenHeight));
    }

    /**
     * Locks the amount field and confirm button and swaps in the grey background; enableInput
     * reverses this with the red one. Both are package-visible for the callbacks and listeners.
     */
    final void disableInput() {
        edtMoney.setEnabled(false);
        btnConfirm.setEnabled(false);
        btnConfirm.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selector_btn_bg_grey, null));
    }

    final void enableInput() {
        edtMoney.setEnabled(true);
        btnConfirm.setEnabled(true);
        btnConfirm.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selector_btn_bg_red, null));
    }

    /**
     * Does nothing if the dialog is missing or already showing; otherwise it shows the dialog and
     * attaches new listeners to both buttons.
     */
    private void showResultDialog() {
        // 显示缴费结果对话框
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            successButton.setOnClickListener(new SubmitClickListener(this));
            failedButton.setOnClickListener(new CancelClickListener(this));
        }
    }
}
