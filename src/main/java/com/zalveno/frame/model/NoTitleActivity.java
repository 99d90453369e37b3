/*
 * JActivity subclass that turns off both the standard and custom title, returns 0 for the layout
 * and title view ids, and leaves its init hooks empty.
 */
package com.zalveno.frame.model;

import com.zalveno.frame.activity.impl.JActivity;

public class NoTitleActivity extends JActivity {

    public boolean hasTitle() {
        return false;
    }

    @Override
    public boolean hasCustomTitle() {
        return false;
    }

    @Override
    public int getTitleViewId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initContentView() {

    }

    @Override
    public void initTitleView() {

    }
}
