/*
 * Connects FoodArchivesActivity's two ImageView fields to the views with matching ids and clears
 * them again in unbind.
 */
package com.dorvefen.reader.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class FoodArchivesActivity_ViewBinding implements Unbinder {
  private FoodArchivesActivity target;

  @UiThread
  public FoodArchivesActivity_ViewBinding(FoodArchivesActivity target) {
    // Looks up the views from the activity's decor view, which holds the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodArchivesActivity_ViewBinding(FoodArchivesActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing from source or the view is not an ImageView.
    target.imv_pic_one = Utils.findRequiredViewAsType(source, R.id.imv_pic_one, "field 'imv_pic_one'", ImageView.class);
    target.imv_pic_two = Utils.findRequiredViewAsType(source, R.id.imv_pic_two, "field 'imv_pic_two'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodArchivesActivity target = this.target;
    // A second unbind call fails because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imv_pic_one = null;
    target.imv_pic_two = null;
  }
}
