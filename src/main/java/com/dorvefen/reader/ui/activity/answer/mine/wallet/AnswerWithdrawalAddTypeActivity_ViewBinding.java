/*
 * Connects AnswerWithdrawalAddTypeActivity's annotated fields to the views in its layout and
 * routes clicks on the get-code and save views to onViewClicked. The one-argument constructor uses
 * the window's decor view as the search root. The two-argument constructor looks up each view by
 * id, and ButterKnife's Utils throws if a view is missing or has the wrong type. unbind reverses
 * all of this by clearing the fields and both click listeners, and it may run only once.
 */
package com.dorvefen.reader.ui.activity.answer.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class AnswerWithdrawalAddTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which turns a second unbind into an error.
   */
  private AnswerWithdrawalAddTypeActivity target;

  /**
   * These two views are kept so unbind can remove their listeners; tv_save has no field on the
   * activity, so this is its only reference.
   */
  private View tvGetcodeView;

  private View tvSaveView;

  @UiThread
  public AnswerWithdrawalAddTypeActivity_ViewBinding(AnswerWithdrawalAddTypeActivity target) {
    // Binding against the decor view lets every id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerWithdrawalAddTypeActivity_ViewBinding(AnswerWithdrawalAddTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", EditText.class);
    target.editBankAccount = Utils.findRequiredViewAsType(source, R.id.edit_bank_account, "field 'editBankAccount'", EditText.class);
    target.editPhoe = Utils.findRequiredViewAsType(source, R.id.edit_phoe, "field 'editPhoe'", EditText.class);
    target.edit_wx_phone = Utils.findRequiredViewAsType(source, R.id.edit_wx_phone, "field 'edit_wx_phone'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.edit_wx_name = Utils.findRequiredViewAsType(source, R.id.edit_wx_name, "field 'edit_wx_name'", EditText.class);
    target.llAddBank = Utils.findRequiredViewAsType(source, R.id.ll_add_bank, "field 'llAddBank'", LinearLayout.class);
    target.ll_add_wx = Utils.findRequiredViewAsType(source, R.id.ll_add_wx, "field 'll_add_wx'", LinearLayout.class);
    target.editAliAccount = Utils.findRequiredViewAsType(source, R.id.edit_ali_account, "field 'editAliAccount'", EditText.class);
    target.editAliName = Utils.findRequiredViewAsType(source, R.id.edit_ali_name, "field 'editAliName'", EditText.class);
    target.llAddAli = Utils.findRequiredViewAsType(source, R.id.ll_add_ali, "field 'llAddAli'", LinearLayout.class);
    // tv_getcode is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onViewClicked'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    tvGetcodeView = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps, so one burst of taps makes
    // at most one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Save is bound only to the method, so no cast or target field is needed.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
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
    AnswerWithdrawalAddTypeActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editBank = null;
    target.editBankAccount = null;
    target.editPhoe = null;
    target.edit_wx_phone = null;
    target.editName = null;
    target.edit_wx_name = null;
    target.llAddBank = null;
    target.ll_add_wx = null;
    target.editAliAccount = null;
    target.editAliName = null;
    target.llAddAli = null;
    target.tv_getcode = null;
    target.et_code = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which refer
    // to the target.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
