/*
 * Binds the views of PersonalApplyThree's layout to its fields and routes clicks on the two
 * payment checkboxes, the next button and the terms link to onViewClicked. Each lookup throws an
 * exception naming the field when the id is missing from the layout. The click listeners are
 * ButterKnife's DebouncingOnClickListener, which ignores repeated clicks that arrive in quick
 * succession. unbind reverses all of this and may be called only once.
 */
package com.dorvefen.reader.ui.activity.answer.mine.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class PersonalApplyThree_ViewBinding implements Unbinder {
  private PersonalApplyThree target;

  /**
   * Kept only so that unbind can detach the click listener set on each of these four views.
   */
  private View checkWxView;

  private View checkAlipayView;

  private View tvNextView;

  private View tvAgreementSixView;

  @UiThread
  public PersonalApplyThree_ViewBinding(PersonalApplyThree target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalApplyThree_ViewBinding(final PersonalApplyThree target, View source) {
    this.target = target;

    View view;
    target.tvInputMoney = Utils.findRequiredViewAsType(source, R.id.tv_input_money, "field 'tvInputMoney'", TextView.class);
    target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tv_wxPay, "field 'tvWxPay'", TextView.class);
    // Each clickable view is found once, cast to its field type, stored for unbind and given a
    // listener; the message names both the field and the handler for error reporting.
    view = Utils.findRequiredView(source, R.id.checkWx, "field 'checkWx' and method 'onViewClicked'");
    target.checkWx = Utils.castView(view, R.id.checkWx, "field 'checkWx'", CheckBox.class);
    checkWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWxPay = Utils.findRequiredViewAsType(source, R.id.rl_wxPay, "field 'rlWxPay'", RelativeLayout.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_aliPay, "field 'tvAliPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkAlipay, "field 'checkAlipay' and method 'onViewClicked'");
    target.checkAlipay = Utils.castView(view, R.id.checkAlipay, "field 'checkAlipay'", CheckBox.class);
    checkAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rl_aliPay, "field 'rlAliPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShop = Utils.findRequiredViewAsType(source, R.id.cb_shop, "field 'cbShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_six, "field 'tvAgreementSix' and method 'onViewClicked'");
    target.tvAgreementSix = Utils.castView(view, R.id.tv_agreement_six, "field 'tvAgreementSix'", TextView.class);
    tvAgreementSixView = view;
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
    PersonalApplyThree target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvInputMoney = null;
    target.tvWxPay = null;
    target.checkWx = null;
    target.rlWxPay = null;
    target.tvAliPay = null;
    target.checkAlipay = null;
    target.rlAliPay = null;
    target.tvNext = null;
    target.cbShop = null;
    target.tvAgreementSix = null;

    // Listeners are removed before the saved views are released, because each listener refers to
    // target.
    checkWxView.setOnClickListener(null);
    checkWxView = null;
    checkAlipayView.setOnClickListener(null);
    checkAlipayView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvAgreementSixView.setOnClickListener(null);
    tvAgreementSixView = null;
  }
}
