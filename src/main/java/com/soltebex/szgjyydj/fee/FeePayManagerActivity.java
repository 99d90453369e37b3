/*
 * Menu screen with two actions: uploadCode opens QrCodeUploadActivity and feePay opens
 * PayListActivity. Their View parameter fits the signature that layout onClick attributes use.
 */
package com.soltebex.szgjyydj.fee;

import android.content.Intent;
import android.view.View;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.fee.activity.PayListActivity;
import com.soltebex.szgjyydj.fee.activity.QrCodeUploadActivity;

public class FeePayManagerActivity extends BaseActivity {
    @Override
    public int getPageId() {
        return R.layout.activity_fee_pay_sj;
    }
    @Override
    public void initContentView() {
        titleView.setText("党费缴纳");
    }

    public void uploadCode(View view){
        Intent go = new Intent(this,QrCodeUploadActivity.class);
        startActivity(go);
    }

    public void feePay(View view){
        Intent go = new Intent(this,PayListActivity.class);
        startActivity(go);
    }

}
