/*
 * Binds eight views of ShopParticipationDetailActivity's layout to its fields, with no click
 * listeners. The one-argument constructor searches from the activity window's decor view. unbind
 * nulls every field once; a second call throws IllegalStateException.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopParticipationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are assigned. It is set to null on unbind, which is how a repeated call
   * is detected.
   */
  private ShopParticipationDetailActivity target;

  @UiThread
  public ShopParticipationDetailActivity_ViewBinding(ShopParticipationDetailActivity target) {
    // The content must already be set on the window, or a required lookup throws for a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopParticipationDetailActivity_ViewBinding(ShopParticipationDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has the
    // wrong type.
    target.panelTop = Utils.findRequiredViewAsType(source, R.id.panelTop, "field 'panelTop'", RelativeLayout.class);
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
    target.userHeadSimple = Utils.findRequiredViewAsType(source, R.id.user_head_simple, "field 'userHeadSimple'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopParticipationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a call that throws partway has already marked
    // the binding as cleared.
    this.target = null;

    // Releases every view reference that the constructor assigned.
    target.panelTop = null;
    target.imvBack = null;
    target.userHeadSimple = null;
    target.userName = null;
    target.userPhone = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.mRefreshLayout = null;
  }
}
