/*
 * Connects ApplyRefundActivity's annotated fields to views found by id under a source view, and
 * routes taps on the phone icon and the submit button to onViewClicked. The constructor does every
 * lookup and keeps the two clickable views, so that unbind can later detach their listeners and
 * null each field. unbind works once; a second call throws.
 */
package com.dorvefen.reader.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; null marks the bindings as already released.
   */
  private ApplyRefundActivity target;

  /**
   * Kept only so unbind can remove the phone icon's click listener; the next field does the same
   * for the submit button.
   */
  private View view2131296610;

  private View view2131297327;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // With no explicit source, views are looked up under the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the view is missing or has a different type, it throws with a message
    // that names the field described here.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_phone, "field 'imvPhone' and method 'onViewClicked'");
    target.imvPhone = Utils.castView(view, R.id.imv_phone, "field 'imvPhone'", ImageView.class);
    view2131296610 = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.shopEditor = Utils.findRequiredViewAsType(source, R.id.shop_editor, "field 'shopEditor'", EditText.class);
    target.tvEditnum = Utils.findRequiredViewAsType(source, R.id.tv_editnum, "field 'tvEditnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btncommit, "field 'tvBtncommit' and method 'onViewClicked'");
    target.tvBtncommit = Utils.castView(view, R.id.tv_btncommit, "field 'tvBtncommit'", TextView.class);
    view2131297327 = view;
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
    ApplyRefundActivity target = this.target;
    // Stops a second unbind from running against an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.imvPhone = null;
    target.mRecyclerView = null;
    target.tvRefundPrice = null;
    target.shopEditor = null;
    target.tvEditnum = null;
    target.tvBtncommit = null;

    // Removing the listeners drops the anonymous listeners' references to the activity along with
    // the stored views.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
  }
}
