/*
 * Finds the three views that ShopEnterReqActivity declares with @BindView and stores them in its
 * fields, then clears them again on unbind.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.dorvefen.reader.widget.ZNViewPager;

public class ShopEnterReqActivity_ViewBinding implements Unbinder {
  private ShopEnterReqActivity target;

  @UiThread
  public ShopEnterReqActivity_ViewBinding(ShopEnterReqActivity target) {
    // When no root view is given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEnterReqActivity_ViewBinding(ShopEnterReqActivity target, View source) {
    this.target = target;

    // The description string goes into the error raised when the id is missing or the view has the
    // wrong type.
    target.imvPic = Utils.findRequiredViewAsType(source, R.id.imv_pic, "field 'imvPic'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ZNViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEnterReqActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPic = null;
    target.tabLayout = null;
    target.viewpage = null;
  }
}
