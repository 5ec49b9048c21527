/*
 * Connects OrderFrgment's view fields to the views of its inflated layout, and later releases
 * them. The constructor looks up each of nine views by id inside the source view and stores it in
 * the matching field of the target. unbind reverses this by nulling the same nine fields. The
 * constructor has to run before the fragment uses those fields, and unbind may succeed only once
 * per binding.
 */
package com.dorvefen.reader.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFrgment_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind; null means the binding has already been cleared.
   */
  private OrderFrgment target;

  @UiThread
  public OrderFrgment_ViewBinding(OrderFrgment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type. A layout lacking any of these ids therefore fails at bind time, not
    // on first use.
    target.panelTop = Utils.findRequiredViewAsType(source, R.id.panel_top, "field 'panelTop'", RelativeLayout.class);
    target.tvRecentlyNum = Utils.findRequiredViewAsType(source, R.id.tv_recently_num, "field 'tvRecentlyNum'", TextView.class);
    target.mRvRecently = Utils.findRequiredViewAsType(source, R.id.mRv_recently, "field 'mRvRecently'", RecyclerView.class);
    target.mRvTable = Utils.findRequiredViewAsType(source, R.id.mRv_table, "field 'mRvTable'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llOrderTabtype = Utils.findRequiredViewAsType(source, R.id.ll_order_tabtype, "field 'llOrderTabtype'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFrgment target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding holds no reference to the fragment afterwards.
    this.target = null;

    target.panelTop = null;
    target.tvRecentlyNum = null;
    target.mRvRecently = null;
    target.mRvTable = null;
    target.appBarLayout = null;
    target.llOrderTabtype = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
  }
}
