/*
 * Popup where a user edits a bill's amount and picks a payment channel before confirming.
 * createContentView fills the amount field and checks the box for the bill's current type. It then
 * wires one click listener per channel row, plus confirm and cancel buttons. The row listeners
 * change the shared package-private payType, and ConfirmClickListener reads payType and listener
 * at click time. Because of that, setListener may be called after the view is built.
 */
package com.soltebex.szgjyydj.fee.popup;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.view.BasePopupWindow;
import com.soltebex.szgjyydj.fee.model.BillDetailBean;
import com.soltebex.szgjyydj.fee.util.FeeFormat;

public class BillConfirmDialog extends BasePopupWindow<BillDetailBean> {

    public BillConfirmDialog(Context context, BillDetailBean data) {
        super(context, data);
    }

    public BillConfirmListener listener;
    /**
     * Package-private so the row listeners in this package can overwrite it on each tap; it starts
     * as the bill's own type code.
     */
    String payType;
    private String moneyText;

    @Override
    protected View createContentView(BillDetailBean data) {
        View view = View.inflate(context, R.layout.poppupwindow_fee_edit, null);
        EditText edt_money = (EditText) view.findViewById(R.id.edt_money);
        RelativeLayout rl_icbc = (RelativeLayout) view.findViewById(R.id.rl_icbc);
        CheckBox ck_icbc = (CheckBox) view.findViewById(R.id.ck_icbc);
        RelativeLayout rl_alipay = (RelativeLayout) view.findViewById(R.id.rl_alipay);
        CheckBox ck_alipay = (CheckBox) view.findViewById(R.id.ck_alipay);
        RelativeLayout rl_wx = (RelativeLayout) view.findViewById(R.id.rl_wx);
        CheckBox ck_wx = (CheckBox) view.findViewById(R.id.ck_wx);
        RelativeLayout rl_cash = (RelativeLayout) view.findViewById(R.id.rl_cash);
        CheckBox ck_cash = (CheckBox) view.findViewById(R.id.ck_cash);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        // A null type would make the switch below throw, since switching on a null String raises
        // NullPointerException.
        payType = data.getType();
        moneyText = FeeFormat.formatMoney(data.getMoney());
        edt_money.setText(moneyText);
        // Puts the cursor after the last character so the user edits from the end of the prefilled
        // amount.
        edt_money.setSelection(moneyText.length());
        // A type outside "1" to "4", such as an empty string, checks no box; payType stays empty,
        // and confirm then asks the user to choose a channel.
        switch (payType) {
            case "1":
                ck_icbc.setChecked(true);
                break;
            case "2":
                ck_alipay.setChecked(true);
                break;
            case "3":
                ck_wx.setChecked(true);
                break;
            case "4":
                ck_cash.setChecked(true);
                break;
        }

        rl_icbc.setOnClickListener(new IcbcClickListener(this, ck_icbc, ck_alipay, ck_wx, ck_cash));
        rl_alipay.setOnClickListener(new AlipayClickListener(this, ck_icbc, ck_alipay, ck_wx, ck_cash));
        rl_wx.setOnClickListener(new WechatClickListener(this, ck_icbc, ck_alipay, ck_wx, ck_cash));
        rl_cash.setOnClickListener(new CashClickListener(this, ck_icbc, ck_alipay, ck_wx, ck_cash));
        // The confirm listener gets the EditText itself, not its current text, so it reads
        // whatever the user has typed by the time of the tap.
        tv_confirm.setOnClickListener(new ConfirmClickListener(this, edt_money));
        tv_cancel.setOnClickListener(new DismissClickListener(this));

        return view;
    }

    public void setListener(BillConfirmListener listener) {
        this.listener = listener;
    }

    public interface BillConfirmListener {
        void onConfirmClick(String money, String type);
    }

}
