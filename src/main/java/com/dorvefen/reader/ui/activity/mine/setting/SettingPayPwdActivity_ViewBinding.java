/*
 * Connects SettingPayPwdActivity's two password fields and its submit click handler to views in
 * its layout. unbind reverses every step. Binding happens once in the constructor, and unbind may
 * run only once after it.
 */
package com.dorvefen.reader.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class SettingPayPwdActivity_ViewBinding implements Unbinder {
  private SettingPayPwdActivity target;

  private View view2131297628;

  @UiThread
  public SettingPayPwdActivity_ViewBinding(SettingPayPwdActivity target) {
    // With no explicit root view, the window's decor view is used to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPwdActivity_ViewBinding(final SettingPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if a view id is missing or has a different type. The quoted
    // text names the field in that error.
    target.etOnePwd = Utils.findRequiredViewAsType(source, R.id.et_one_pwd, "field 'etOnePwd'", EditText.class);
    target.etSecPwd = Utils.findRequiredViewAsType(source, R.id.et_sec_pwd, "field 'etSecPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    // The submit view is kept so unbind can detach its listener later.
    view2131297628 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPayPwdActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOnePwd = null;
    target.etSecPwd = null;

    // Clearing the listener removes the view's reference to the activity through the anonymous
    // class.
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
  }
}
