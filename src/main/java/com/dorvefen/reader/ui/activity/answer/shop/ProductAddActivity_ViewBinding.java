/*
 * Connects ProductAddActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * looks up each id in the given view and throws if a required view is missing or has the wrong
 * type. unbind sets every bound field to null and may run only once.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class ProductAddActivity_ViewBinding implements Unbinder {
  private ProductAddActivity target;

  @UiThread
  public ProductAddActivity_ViewBinding(ProductAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductAddActivity_ViewBinding(ProductAddActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when this id is absent from the source
    // view.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.addName = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", EditText.class);
    target.addDesc = Utils.findRequiredViewAsType(source, R.id.add_desc, "field 'addDesc'", EditText.class);
    target.addPriceTv = Utils.findRequiredViewAsType(source, R.id.add_price_tv, "field 'addPriceTv'", EditText.class);
    target.addCostPriceTv = Utils.findRequiredViewAsType(source, R.id.add_cost_price_tv, "field 'addCostPriceTv'", EditText.class);
    // The switch must be a Switch, which the activity's checked listener relies on.
    target.turnSwitch = Utils.findRequiredViewAsType(source, R.id.turn_switch, "field 'turnSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAddActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, including the RecyclerView
    // holding the gallery adapter.
    target.iv_logo = null;
    target.mRecyclerView = null;
    target.addName = null;
    target.addDesc = null;
    target.addPriceTv = null;
    target.addCostPriceTv = null;
    target.turnSwitch = null;
  }
}
