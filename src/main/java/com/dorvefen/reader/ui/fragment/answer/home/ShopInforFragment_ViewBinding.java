/*
 * Binds ShopInforFragment's ViewPager, indicator and loading layout by id when constructed. Butter
 * Knife's findRequiredViewAsType fails if a view is missing or of another type, and unbind clears
 * the three fields again.
 */
package com.dorvefen.reader.ui.fragment.answer.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.dorvefen.reader.widget.BannerIndicatorView;
import com.dorvefen.reader.widget.ChildViewPager;
import com.galsatra.baselibs.widget.LoadingLayout;

public class ShopInforFragment_ViewBinding implements Unbinder {
  private ShopInforFragment target;

  @UiThread
  public ShopInforFragment_ViewBinding(ShopInforFragment target, View source) {
    this.target = target;

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ChildViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", BannerIndicatorView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInforFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.indicatorView = null;
    target.mLoadingLayout = null;
  }
}
