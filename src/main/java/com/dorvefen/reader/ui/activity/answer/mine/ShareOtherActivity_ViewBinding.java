/*
 * Wires the share button in a ShareOtherActivity layout to the activity's onViewClicked handler
 * through a debouncing click listener, and removes that wiring on unbind. The one-argument
 * constructor binds against the window's decor view. unbind may run only once, because the cleared
 * target is how it detects that it already ran.
 */
package com.dorvefen.reader.ui.activity.answer.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class ShareOtherActivity_ViewBinding implements Unbinder {
  private ShareOtherActivity target;

  private View shareBtnView;

  @UiThread
  public ShareOtherActivity_ViewBinding(ShareOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareOtherActivity_ViewBinding(final ShareOtherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shareBtn, "method 'onViewClicked'");
    shareBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener also drops the listener's captured reference to the activity.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
