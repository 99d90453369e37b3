/*
 * ButterKnife binding for ModifyPwdActivity. The constructor looks up the three CleanableEditText
 * fields by id in the given root view and writes them into the activity, and unbind sets them back
 * to null so the activity no longer holds its views.
 */
package com.soltebex.szgjyydj.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.view.CleanableEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.cpOldpass = Utils.findRequiredViewAsType(source, R.id.cp_oldpass, "field 'cpOldpass'", CleanableEditText.class);
    target.cpNewpass = Utils.findRequiredViewAsType(source, R.id.cp_newpass, "field 'cpNewpass'", CleanableEditText.class);
    target.cpRenewpass = Utils.findRequiredViewAsType(source, R.id.cp_renewpass, "field 'cpRenewpass'", CleanableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpOldpass = null;
    target.cpNewpass = null;
    target.cpRenewpass = null;
  }
}
