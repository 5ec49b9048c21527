/*
 * Binds the views of a ShopIdentityActivity and wires its clicks. The three identity image views
 * and their three tip text views are looked up in a source view and written into the target's
 * fields. Clicks on the three images and on the tv_sure view all go to target.onViewClicked
 * through debouncing listeners. Each clicked view is also kept here so that unbind can detach its
 * listener. Unbind clears the target's fields and refuses a second call.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class ShopIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private ShopIdentityActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the three
   * fields below.
   */
  private View view2131296672;

  private View view2131296674;

  private View view2131296673;

  private View view2131297631;

  @UiThread
  public ShopIdentityActivity_ViewBinding(ShopIdentityActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopIdentityActivity_ViewBinding(final ShopIdentityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_identity_front, "field 'ivIdentityFront' and method 'onViewClicked'");
    target.ivIdentityFront = Utils.castView(view, R.id.iv_identity_front, "field 'ivIdentityFront'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFrontTip = Utils.findRequiredViewAsType(source, R.id.tv_front_tip, "field 'tvFrontTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_identity_reverse, "field 'ivIdentityReverse' and method 'onViewClicked'");
    target.ivIdentityReverse = Utils.castView(view, R.id.iv_identity_reverse, "field 'ivIdentityReverse'", ImageView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReverseTip = Utils.findRequiredViewAsType(source, R.id.tv_reverse_tip, "field 'tvReverseTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_identity_hand, "field 'ivIdentityHand' and method 'onViewClicked'");
    target.ivIdentityHand = Utils.castView(view, R.id.iv_identity_hand, "field 'ivIdentityHand'", ImageView.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHandTip = Utils.findRequiredViewAsType(source, R.id.tv_hand_tip, "field 'tvHandTip'", TextView.class);
    // The confirm view only gets a click listener and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIdentityActivity target = this.target;
    // A second unbind fails loudly instead of silently re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdentityFront = null;
    target.tvFrontTip = null;
    target.ivIdentityReverse = null;
    target.tvReverseTip = null;
    target.ivIdentityHand = null;
    target.tvHandTip = null;

    // Detaching each listener drops the anonymous class's reference to the target activity.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
  }
}
