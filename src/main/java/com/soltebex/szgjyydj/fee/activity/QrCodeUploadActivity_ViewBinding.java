/*
 * Binds the upload screen's views into its fields and attaches debouncing click listeners that
 * forward to onMyCodeClick. unbind undoes both. Each view is looked up by id, and Utils fails if a
 * required view is missing. The four clickable views are kept in private fields so unbind can
 * detach their listeners. unbind works once per binding: it nulls target, so a second call throws.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;

public class QrCodeUploadActivity_ViewBinding implements Unbinder {
    private QrCodeUploadActivity target;

    @UiThread
    public QrCodeUploadActivity_ViewBinding(QrCodeUploadActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when this view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.ll_content_pick, "field 'mLlPickContent' and method 'onMyCodeClick'");
        target.mLlPickContent = Utils.castView(view, R.id.ll_content_pick, "field 'mLlPickContent'", LinearLayout.class);
        // Kept so unbind can detach this listener later.
        pickView = view;
        view.setOnClickListener(new QrCodeUploadPickClickListener(this, target));
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvPick = Utils.findRequiredViewAsType(source, R.id.iv_pick_down, "field 'mIvPick'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onMyCodeClick'");
        target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        codeView = view;
        view.setOnClickListener(new QrCodeUploadCodeClickListener(this, target));
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        // The upload and mine views are not stored on the activity; they are bound only for their
        // clicks.
        view = Utils.findRequiredView(source, R.id.tv_code_upload, "method 'onMyCodeClick'");
        uploadView = view;
        view.setOnClickListener(new QrCodeUploadSubmitClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_code_mine, "method 'onMyCodeClick'");
        mineView = view;
        view.setOnClickListener(new QrCodeUploadMineClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        QrCodeUploadActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target here makes any later unbind call throw the exception above.
        this.target = null;
        target.mLlPickContent = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mIvPick = null;
        target.mIvCode = null;
        target.mTvCode = null;
        // Each listener holds the activity and this binding, so it is removed before the view
        // reference is dropped.
        pickView.setOnClickListener(null);
        pickView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        mineView.setOnClickListener(null);
        mineView = null;
    }

    private View pickView;
    private View codeView;
    private View uploadView;
    private View mineView;
}
