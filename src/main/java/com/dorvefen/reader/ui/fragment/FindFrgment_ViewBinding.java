/*
 * Binds a FindFrgment's views from a root view into its fields and connects two clickable layouts
 * to its onViewClicked handler. The constructor fills every field, and unbind later clears them
 * all and detaches both listeners. The two listener views are kept in this object so that unbind
 * can reach them. The constructor must run first, and unbind may succeed only once.
 */
package com.dorvefen.reader.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFrgment_ViewBinding implements Unbinder {
  private FindFrgment target;

  /**
   * Kept only so that unbind can remove the click listener; clearing the target's own field would
   * not reach the listener.
   */
  private View llBenefitView;

  private View llRecreationView;

  /**
   * Each required lookup throws if the id is missing from the layout or the view has another type,
   * so a layout change fails here and not later as a null field.
   */
  @UiThread
  public FindFrgment_ViewBinding(final FindFrgment target, View source) {
    this.target = target;

    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_locationName, "field 'tvLocationName'", TextView.class);
    target.panelTop = Utils.findRequiredViewAsType(source, R.id.panel_top, "field 'panelTop'", RelativeLayout.class);
    target.imvPic = Utils.findRequiredViewAsType(source, R.id.imv_pic, "field 'imvPic'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The lookup and the cast are split so that the raw view can be kept for unbind and given a
    // listener.
    View view = Utils.findRequiredView(source, R.id.ll_benefit, "field 'llBenefit' and method 'onViewClicked'");
    target.llBenefit = Utils.castView(view, R.id.ll_benefit, "field 'llBenefit'", LinearLayout.class);
    llBenefitView = view;
    // The debouncing listener drops a second click that arrives right after the first, so fast
    // double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both layouts share one handler, and onViewClicked tells them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_recreation, "field 'llRecreation' and method 'onViewClicked'");
    target.llRecreation = Utils.castView(view, R.id.ll_recreation, "field 'llRecreation'", LinearLayout.class);
    llRecreationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvTable = Utils.findRequiredViewAsType(source, R.id.mRv_table, "field 'mRvTable'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
  }

  /**
   * The target is nulled before the fields are cleared, so a second call hits the null check and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindFrgment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationName = null;
    target.panelTop = null;
    target.imvPic = null;
    target.appBarLayout = null;
    target.llBenefit = null;
    target.llRecreation = null;
    target.mRvTable = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.nsView = null;
    target.coordinator = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener objects.
    llBenefitView.setOnClickListener(null);
    llBenefitView = null;
    llRecreationView.setOnClickListener(null);
    llRecreationView = null;
  }
}
