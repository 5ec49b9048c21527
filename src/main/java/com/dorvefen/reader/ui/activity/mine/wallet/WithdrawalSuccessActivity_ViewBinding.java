/*
 * Assigns the activity's three result TextViews by id from a root view, and clears them again in
 * unbind. No click listeners are bound. The one-argument constructor uses the window's decor view
 * as the root.
 */
package com.dorvefen.reader.ui.activity.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class WithdrawalSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawalSuccessActivity target;

  @UiThread
  public WithdrawalSuccessActivity_ViewBinding(WithdrawalSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalSuccessActivity_ViewBinding(WithdrawalSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or is not a TextView.
    target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
    target.tvWithdrawalType = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_type, "field 'tvWithdrawalType'", TextView.class);
    target.tvWithdrawalTime = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_time, "field 'tvWithdrawalTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalSuccessActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawalAmount = null;
    target.tvWithdrawalType = null;
    target.tvWithdrawalTime = null;
  }
}
