/*
 * Binds the five result views of AnswerWithdrawalSuccessActivity by id, using the window's decor
 * view when no root is given, and clears them in unbind. No click listeners are attached, so
 * unbind only has to null the fields.
 */
package com.dorvefen.reader.ui.activity.answer.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class AnswerWithdrawalSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AnswerWithdrawalSuccessActivity target;

  @UiThread
  public AnswerWithdrawalSuccessActivity_ViewBinding(AnswerWithdrawalSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerWithdrawalSuccessActivity_ViewBinding(AnswerWithdrawalSuccessActivity target,
      View source) {
    this.target = target;

    target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
    target.tvWithdrawalType = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_type, "field 'tvWithdrawalType'", TextView.class);
    target.tvWithdrawalTime = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_time, "field 'tvWithdrawalTime'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerWithdrawalSuccessActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawalAmount = null;
    target.tvWithdrawalType = null;
    target.tvWithdrawalTime = null;
    target.iv_img = null;
    target.tv_title = null;
  }
}
