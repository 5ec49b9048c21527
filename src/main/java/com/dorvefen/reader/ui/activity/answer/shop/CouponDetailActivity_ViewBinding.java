/*
 * Connects CouponDetailActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor looks up each id in the given view and throws if a required view is missing or has
 * the wrong type. unbind sets every bound field to null and may run only once.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when this id is absent from the source
    // view.
    target.tv_couponTitel = Utils.findRequiredViewAsType(source, R.id.tv_couponTitel, "field 'tv_couponTitel'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAlljian = Utils.findRequiredViewAsType(source, R.id.tv_alljian, "field 'tvAlljian'", TextView.class);
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_couponNumber, "field 'tvCouponNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imavStatus = Utils.findRequiredViewAsType(source, R.id.imav_status, "field 'imavStatus'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tv_couponTitel = null;
    target.tvDesc = null;
    target.tvAlljian = null;
    target.tvCouponNumber = null;
    target.tvTime = null;
    target.imavStatus = null;
    target.btnOk = null;
  }
}
