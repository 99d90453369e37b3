/*
 * ButterKnife binding for BaseListFragment: the constructor finds the view with id recyclerView
 * under the given root and stores it in the fragment's baseRecyclerView, failing if it is missing
 * or not a RecyclerView; unbind clears that field.
 */
package com.soltebex.szgjyydj.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.baseRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'baseRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // Unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseRecyclerView = null;
  }
}
