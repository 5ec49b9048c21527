/*
 * Wires the withdrawal form's views into AnswerWithdrawalActivity's fields by id. Lookups use
 * ButterKnife's required-view helpers, which take a description of each field for their error
 * messages. The add-type icon and the submit button both use debouncing click listeners that call
 * onViewClicked, and the activity switches on the view id. Those two views are also kept here so
 * unbind can detach their listeners. unbind nulls every bound field and can run only once.
 */
package com.dorvefen.reader.ui.activity.answer.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class AnswerWithdrawalActivity_ViewBinding implements Unbinder {
  private AnswerWithdrawalActivity target;

  private View tvAddTypeView;

  private View tvBtnwithdrawalView;

  @UiThread
  public AnswerWithdrawalActivity_ViewBinding(AnswerWithdrawalActivity target) {
    // Searching from the decor view covers the whole window content, so every id in the activity's
    // layout resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerWithdrawalActivity_ViewBinding(final AnswerWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    target.tvWithdrawalTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_total, "field 'tvWithdrawalTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_type, "field 'tvAddType' and method 'onViewClicked'");
    target.tvAddType = Utils.castView(view, R.id.tv_add_type, "field 'tvAddType'", ImageView.class);
    // Kept so unbind can clear the listener after the activity's own field is nulled.
    tvAddTypeView = view;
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
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerWithdrawalActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAmount = null;
    target.tvWithdrawalTotal = null;
    target.tvAddType = null;
    target.tvBtnwithdrawal = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.mRecyclerView = null;
    target.ll_tip = null;

    // Detaching the listeners drops the anonymous classes that reference the activity.
    tvAddTypeView.setOnClickListener(null);
    tvAddTypeView = null;
    tvBtnwithdrawalView.setOnClickListener(null);
    tvBtnwithdrawalView = null;
  }
}
