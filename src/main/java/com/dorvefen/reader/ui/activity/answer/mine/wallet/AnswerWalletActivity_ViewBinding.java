/*
 * Binds the wallet screen's balance text and its recharge and withdrawal buttons into the
 * activity's fields, and sends clicks on both buttons to the activity's single onViewClicked
 * handler through debouncing listeners. Views are looked up under the given source view. The
 * one-argument constructor uses the window's decor view as that root. unbind undoes the binding
 * once: it clears the activity fields and detaches both listeners.
 */
package com.dorvefen.reader.ui.activity.answer.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class AnswerWalletActivity_ViewBinding implements Unbinder {
  private AnswerWalletActivity target;

  private View tvBtnrechargeView;

  private View tvBtnwithdrawalView;

  @UiThread
  public AnswerWalletActivity_ViewBinding(AnswerWalletActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerWalletActivity_ViewBinding(final AnswerWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btnrecharge, "field 'tvBtnrecharge' and method 'onViewClicked'");
    target.tvBtnrecharge = Utils.castView(view, R.id.tv_btnrecharge, "field 'tvBtnrecharge'", TextView.class);
    // The button view is kept in a field of its own so unbind can remove its click listener after
    // the activity field has been cleared.
    tvBtnrechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btnwithdrawal, "field 'tvBtnwithdrawal' and method 'onViewClicked'");
    target.tvBtnwithdrawal = Utils.castView(view, R.id.tv_btnwithdrawal, "field 'tvBtnwithdrawal'", TextView.class);
    tvBtnwithdrawalView = view;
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
    AnswerWalletActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvBtnrecharge = null;
    target.tvBtnwithdrawal = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it once unbound.
    tvBtnrechargeView.setOnClickListener(null);
    tvBtnrechargeView = null;
    tvBtnwithdrawalView.setOnClickListener(null);
    tvBtnwithdrawalView = null;
  }
}
