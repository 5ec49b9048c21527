/*
 * Binds RiderInfoActivity's four view fields by id and nulls them in unbind. Nothing here takes
 * clicks, so unbind only clears fields. The one-argument constructor searches the decor view,
 * which must already hold the content view.
 */
package com.dorvefen.reader.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class RiderInfoActivity_ViewBinding implements Unbinder {
  private RiderInfoActivity target;

  @UiThread
  public RiderInfoActivity_ViewBinding(RiderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiderInfoActivity_ViewBinding(RiderInfoActivity target, View source) {
    this.target = target;

    target.imvRiderHead = Utils.findRequiredViewAsType(source, R.id.imv_rider_head, "field 'imvRiderHead'", ImageView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvRiderContext = Utils.findRequiredViewAsType(source, R.id.tv_rider_context, "field 'tvRiderContext'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderInfoActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvRiderHead = null;
    target.tvRiderName = null;
    target.tvRiderContext = null;
    target.mRecyclerView = null;
  }
}
