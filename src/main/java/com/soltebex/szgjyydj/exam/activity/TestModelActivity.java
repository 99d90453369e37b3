/*
 * Lets the user choose a practice question type. Each of the two buttons starts ExaminationTest,
 * with type 1 from the single button and type 2 from the double button.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;

public class TestModelActivity extends BaseActivity {
    private TextView singleButton;
    private TextView doubleButton;


    @Override
    public int getPageId() {
        return R.layout.activity_test_model;
    }

    @Override
    public void initContentView() {
        titleView.setText("题型选择");
        // The views must be bound before listeners can be attached to them.
        bindViews();
        setClickListeners();
    }

    private void bindViews() {
        singleButton = (TextView) findViewById(R.id.tv_testmodel_single);
        doubleButton = (TextView) findViewById(R.id.tv_testmodel_double);
    }

    private void setClickListeners() {
        singleButton.setOnClickListener(new TestModelSingleClickListener(this));
        doubleButton.setOnClickListener(new TestModelDoubleClickListener(this));
    }

}
