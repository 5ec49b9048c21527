/*
 * Connects HorseIdentityActivity to its layout: the constructor finds three image views and three
 * tip texts, stores them in the activity's fields, and sends clicks on the three images and the
 * confirm text to the activity's onViewClicked. The four clickable views are also kept in this
 * binder's own fields so unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.dorvefen.reader.ui.activity.mine.horseman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class HorseIdentityActivity_ViewBinding implements Unbinder {
  private HorseIdentityActivity target;

  private View view2131296672;

  private View view2131296674;

  private View view2131296673;

  private View view2131297631;

  @UiThread
  public HorseIdentityActivity_ViewBinding(HorseIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorseIdentityActivity_ViewBinding(final HorseIdentityActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable image is looked up once and cast for the activity's field, and the same
    // reference is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_identity_front, "field 'ivIdentityFront' and method 'onViewClicked'");
    target.ivIdentityFront = Utils.castView(view, R.id.iv_identity_front, "field 'ivIdentityFront'", ImageView.class);
    view2131296672 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_reverse, "field 'ivIdentityReverse' and method 'onViewClicked'");
    target.ivIdentityReverse = Utils.castView(view, R.id.iv_identity_reverse, "field 'ivIdentityReverse'", ImageView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_hand, "field 'ivIdentityHand' and method 'onViewClicked'");
    target.ivIdentityHand = Utils.castView(view, R.id.iv_identity_hand, "field 'ivIdentityHand'", ImageView.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFrontTip = Utils.findRequiredViewAsType(source, R.id.tv_front_tip, "field 'tvFrontTip'", TextView.class);
    target.tvReverseTip = Utils.findRequiredViewAsType(source, R.id.tv_reverse_tip, "field 'tvReverseTip'", TextView.class);
    target.tvHandTip = Utils.findRequiredViewAsType(source, R.id.tv_hand_tip, "field 'tvHandTip'", TextView.class);
    // tv_sure has no field in the activity and only its click is bound, so its view is held here
    // for unbind alone.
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
    HorseIdentityActivity target = this.target;
    // A second call finds target null and throws here, instead of failing later on the view fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdentityFront = null;
    target.ivIdentityReverse = null;
    target.ivIdentityHand = null;
    target.tvFrontTip = null;
    target.tvReverseTip = null;
    target.tvHandTip = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold a reference to the activity.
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
