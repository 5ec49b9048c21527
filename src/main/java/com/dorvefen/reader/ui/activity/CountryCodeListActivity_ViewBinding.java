/*
 * Attaches CountryCodeListActivity's list, side bar and letter fields to views found by id under
 * the given root, or under the window's decor view for the one-argument constructor. It registers
 * no click handlers, and unbind nulls the same three fields.
 */
package com.dorvefen.reader.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.dorvefen.reader.widget.SideBar;

public class CountryCodeListActivity_ViewBinding implements Unbinder {
  private CountryCodeListActivity target;

  @UiThread
  public CountryCodeListActivity_ViewBinding(CountryCodeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryCodeListActivity_ViewBinding(CountryCodeListActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type.
    target.rvPick = Utils.findRequiredViewAsType(source, R.id.rv_pick, "field 'rvPick'", RecyclerView.class);
    target.side = Utils.findRequiredViewAsType(source, R.id.side, "field 'side'", SideBar.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeListActivity target = this.target;
    // Clearing the target first makes any second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPick = null;
    target.side = null;
    target.tvLetter = null;
  }
}
