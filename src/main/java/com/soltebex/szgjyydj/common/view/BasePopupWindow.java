/*
 * A PopupWindow base whose subclasses build the content from constructor data through
 * createContentView. show remembers the activity, dims its window to half alpha and pins the popup
 * to the bottom of the decor view. dismiss restores full alpha on that same window, so the dimming
 * lasts exactly as long as the popup.
 */
package com.soltebex.szgjyydj.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup shown at the bottom of an activity over a dimmed window. The content view is built from
 * the data given to the constructor.
 */
public abstract class BasePopupWindow<T> extends PopupWindow {

    public Context context;
    private Activity activity;

    public BasePopupWindow(Context context, T data) {
        super(context);
        this.context = context;
        // createContentView runs inside this constructor, before a subclass's own fields are
        // assigned, so it must work from data alone.
        setContentView(createContentView(data));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    protected abstract View createContentView(T data);

    public void show(Activity activity) {
        this.activity = activity;
        setWindowAlpha(0.5f);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    /**
     * Does nothing before the first show, because no activity is known yet.
     */
    private void setWindowAlpha(float alpha) {
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }
}
