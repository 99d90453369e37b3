/*
 * Subclasses supply the layout, the title view id and two init hooks. onCreate runs them in a
 * fixed order: restore params, choose window features, set the layout, install the custom title,
 * then init the title and the content.
 */
package com.zalveno.frame.activity.impl;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import app.ui.state.StateHelper;
import app.util.ParamsUtils;

import java.util.HashMap;

/**
 * Base screen: a window title (none, plain or custom), a layout, then the title view and the
 * content view; the start parameters survive a restart through StateHelper.
 */
public abstract class JActivity extends Activity {

    protected HashMap<String, Object> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = ParamsUtils.getParams(this);
        // Saved state is restored into the same map right after the map is built from the launch
        // intent.
        StateHelper.restoreParamMap(params, savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        if (!hasTitle()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else if (hasCustomTitle()) {
            requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        }
        // A layout id of 0 leaves the window without content.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // setFeatureInt comes after setContentView and runs only when the custom title feature was
        // requested above.
        if (hasTitle() && hasCustomTitle() && getTitleViewId() != 0) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, getTitleViewId());
        }
        initTitleView();
        initContentView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateHelper.saveActivity(outState, this);
    }

    public boolean hasTitle() {
        return true;
    }

    public abstract boolean hasCustomTitle();

    public abstract int getTitleViewId();

    public abstract int getLayoutId();

    public abstract void initContentView();

    public abstract void initTitleView();
}
