/*
 * ButterKnife binding for MyScoreActivity: it sets slvPoint from the root view at construction,
 * nulls it on unbind, and throws if unbind is called twice.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MyScoreActivity_ViewBinding implements Unbinder {
  private MyScoreActivity target;

  @UiThread
  public MyScoreActivity_ViewBinding(MyScoreActivity target, View source) {
    this.target = target;

    // Throws if slv_point is absent or is not a StickyListHeadersListView.
    target.slvPoint = Utils.findRequiredViewAsType(source, R.id.slv_point, "field 'slvPoint'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slvPoint = null;
  }
}
