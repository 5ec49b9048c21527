/*
 * Butter Knife binding for the recharge screen. The constructor finds each required view, stores
 * it in the activity's field, and routes clicks on the two buttons to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners, and a second call throws.
 */
package com.dorvefen.reader.ui.activity.answer.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class AnswerRechargeActivity_ViewBinding implements Unbinder {
  private AnswerRechargeActivity target;

  private View rlRechargeTypeView;

  private View tvBtnrechargeView;

  @UiThread
  public AnswerRechargeActivity_ViewBinding(AnswerRechargeActivity target) {
    // With no root given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerRechargeActivity_ViewBinding(final AnswerRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_recharge_type, "field 'rlRechargeType' and method 'onViewClicked'");
    target.rlRechargeType = Utils.castView(view, R.id.rl_recharge_type, "field 'rlRechargeType'", RelativeLayout.class);
    // The view is kept so unbind can detach its click listener later.
    rlRechargeTypeView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btnrecharge, "field 'tvBtnrecharge' and method 'onViewClicked'");
    target.tvBtnrecharge = Utils.castView(view, R.id.tv_btnrecharge, "field 'tvBtnrecharge'", TextView.class);
    tvBtnrechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_payMethod = Utils.findRequiredViewAsType(source, R.id.tv_payMethod, "field 'tv_payMethod'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AnswerRechargeActivity target = this.target;
    // Null target means unbind already ran, so repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRechargeType = null;
    target.editAmount = null;
    target.tvBtnrecharge = null;
    target.tv_payMethod = null;

    // Listeners are cleared so the views no longer call back into the released activity.
    rlRechargeTypeView.setOnClickListener(null);
    rlRechargeTypeView = null;
    tvBtnrechargeView.setOnClickListener(null);
    tvBtnrechargeView = null;
  }
}
