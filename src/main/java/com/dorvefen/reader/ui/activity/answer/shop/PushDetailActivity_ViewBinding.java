/*
 * Connects PushDetailActivity's bound view fields and its click handler to views found under a
 * root view, and undoes this in unbind. The constructor looks up each view by id and fails when a
 * required view is missing or of the wrong type. The two clickable rows get listeners that forward
 * to onViewClicked. They are kept in fields so unbind can detach them. unbind clears every field
 * and may run only once.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.dorvefen.reader.widget.video.BannerView;

public class PushDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which doubles as the marker that bindings are already cleared.
   */
  private PushDetailActivity target;

  private View llShopTypView;
  private View llCanyuPeoView;

  @UiThread
  public PushDetailActivity_ViewBinding(PushDetailActivity target) {
    // Uses the window's decor view as root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushDetailActivity_ViewBinding(final PushDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or not a
    // TextView.
    target.tv_status_name = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tv_status_name'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopTyp = Utils.findRequiredViewAsType(source, R.id.shop_typ, "field 'shopTyp'", TextView.class);
    target.shopCoupon = Utils.findRequiredViewAsType(source, R.id.shop_coupon, "field 'shopCoupon'", TextView.class);
    target.etApplyMoney = Utils.findRequiredViewAsType(source, R.id.et_apply_money, "field 'etApplyMoney'", TextView.class);
    target.etApplyDate = Utils.findRequiredViewAsType(source, R.id.et_apply_date, "field 'etApplyDate'", TextView.class);
    target.shopJuli = Utils.findRequiredViewAsType(source, R.id.shop_juli, "field 'shopJuli'", TextView.class);
    target.shopSex = Utils.findRequiredViewAsType(source, R.id.shop_sex, "field 'shopSex'", TextView.class);
    target.shopAge = Utils.findRequiredViewAsType(source, R.id.shop_age, "field 'shopAge'", TextView.class);
    target.shopFenNum = Utils.findRequiredViewAsType(source, R.id.shop_fenNum, "field 'shopFenNum'", TextView.class);
    target.shopStock = Utils.findRequiredViewAsType(source, R.id.shop_stock, "field 'shopStock'", TextView.class);
    target.shopDianjiPeo = Utils.findRequiredViewAsType(source, R.id.shop_dianji_peo, "field 'shopDianjiPeo'", TextView.class);
    target.shopCanyuPeo = Utils.findRequiredViewAsType(source, R.id.shop_canyu_peo, "field 'shopCanyuPeo'", TextView.class);
    target.llpush = Utils.findRequiredViewAsType(source, R.id.llpush, "field 'llpush'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'bannerView'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_typ, "method 'onViewClicked'");
    llShopTypView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the next main-thread
    // pass, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_canyu_peo, "method 'onViewClicked'");
    llCanyuPeoView = view;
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
    PushDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status_name = null;
    target.shopName = null;
    target.shopTyp = null;
    target.shopCoupon = null;
    target.etApplyMoney = null;
    target.etApplyDate = null;
    target.shopJuli = null;
    target.shopSex = null;
    target.shopAge = null;
    target.shopFenNum = null;
    target.shopStock = null;
    target.shopDianjiPeo = null;
    target.shopCanyuPeo = null;
    target.llpush = null;
    target.bannerView = null;

    // Listeners are detached so the views no longer hold a reference to the activity through the
    // anonymous listener.
    llShopTypView.setOnClickListener(null);
    llShopTypView = null;
    llCanyuPeoView.setOnClickListener(null);
    llCanyuPeoView = null;
  }
}
