/*
 * Fills the activity's annotated view fields by looking up each id inside a root view, and sends
 * clicks on tv_getcode and tv_save to the activity's onViewClicked. The one-argument constructor
 * uses the window's decor view as the root, so the content view must already be set. unbind undoes
 * the binding: it nulls the activity's fields and removes both click listeners, and a second call
 * throws.
 */
package com.dorvefen.reader.ui.activity.mine.wallet;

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

public class WithdrawalAddTypeActivity_ViewBinding implements Unbinder {
  private WithdrawalAddTypeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. tvSaveView has no
   * matching field on the activity.
   */
  private View tvGetcodeView;

  private View tvSaveView;

  @UiThread
  public WithdrawalAddTypeActivity_ViewBinding(WithdrawalAddTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalAddTypeActivity_ViewBinding(final WithdrawalAddTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the description string, when the id is not in the layout or the
    // view is not of the requested type.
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
    // tv_getcode is needed both as a field and as a click source. It is looked up once, then cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onViewClicked'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    tvGetcodeView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before onViewClicked runs, so a
    // quick double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_save is bound only for its click; the activity has no field for it.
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
    WithdrawalAddTypeActivity target = this.target;
    // target is cleared on the first call, so it also serves as the guard against unbinding twice.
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

    // Removing the listeners drops their references to the activity, whose fields were already
    // nulled above.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
