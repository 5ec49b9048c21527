/*
 * Connects SurroundProcutActivity's annotated fields to views in its layout and routes clicks on
 * llNearby to onViewClicked; unbind undoes both. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches any given root.
 */
package com.dorvefen.reader.ui.activity.answer.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SurroundProcutActivity_ViewBinding implements Unbinder {
  private SurroundProcutActivity target;

  private View llNearbyView;

  @UiThread
  public SurroundProcutActivity_ViewBinding(SurroundProcutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurroundProcutActivity_ViewBinding(final SurroundProcutActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type, so a layout missing one of
    // these ids fails here rather than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tvNearby, "field 'tvNearby'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llNearby, "field 'llNearby' and method 'onViewClicked'");
    target.llNearby = Utils.castView(view, R.id.llNearby, "field 'llNearby'", LinearLayout.class);
    // The raw view is kept so that unbind can detach the listener after the field has been
    // cleared.
    llNearbyView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a burst
    // of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.flContainer = Utils.findRequiredView(source, R.id.view_container, "field 'flContainer'");
    target.llFiltrate = Utils.findRequiredViewAsType(source, R.id.ll_filtrate, "field 'llFiltrate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurroundProcutActivity target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvNearby = null;
    target.llNearby = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mRefreshLayout = null;
    target.flContainer = null;
    target.llFiltrate = null;

    // Removing the listener drops the view's reference back to the activity, which the anonymous
    // listener holds.
    llNearbyView.setOnClickListener(null);
    llNearbyView = null;
  }
}
