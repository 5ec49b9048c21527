/*
 * Connects SignInActivity's annotated fields and its click handler to views in a layout, and
 * undoes that later. The constructor finds each required view by id, casts it, stores it on the
 * activity, and routes taps on the sign-in button and the rule link to onViewClicked. unbind
 * clears the same fields and listeners. The one-argument constructor searches from the window's
 * decor view, so the activity's content must already be set when it runs.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it becomes null after unbind, which marks the
   * binding as used up.
   */
  private SignInActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View tvSignInView;
  private View tvSignRuleView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Using the decor view as the search root makes every view in the activity's content
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.tvSignInNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_num, "field 'tvSignInNum'", TextView.class);
    target.tvSignInStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_status, "field 'tvSignInStatus'", TextView.class);
    target.tv_total_sign_num = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_accumulate_day, "field 'tv_total_sign_num'", TextView.class);
    // The sign-in view is both a field and a click source, so it is found once and cast
    // separately; the description names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    tvSignInView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rule link has a click handler but no field, so it is stored only in tvSignRuleView.
    view = Utils.findRequiredView(source, R.id.tv_sign_rule, "method 'onViewClicked'");
    tvSignRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each list is built in id order 1 to 7, which fixes the day index the activity relies on; any
    // missing id throws, so the layout must contain all seven views of each kind.
    target.iv_sign_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_sign_1, "field 'iv_sign_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_sign_2, "field 'iv_sign_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_sign_3, "field 'iv_sign_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_sign_4, "field 'iv_sign_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_sign_5, "field 'iv_sign_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_sign_6, "field 'iv_sign_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_sign_7, "field 'iv_sign_list'", ImageView.class));
    target.tv_sign_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_sign_1, "field 'tv_sign_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_2, "field 'tv_sign_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_3, "field 'tv_sign_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_4, "field 'tv_sign_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_5, "field 'tv_sign_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_6, "field 'tv_sign_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign_7, "field 'tv_sign_list'", TextView.class));
    target.ll_sign_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_sign_1, "field 'll_sign_list'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_sign_2, "field 'll_sign_list'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_sign_3, "field 'll_sign_list'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_sign_4, "field 'll_sign_list'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_sign_5, "field 'll_sign_list'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_sign_6, "field 'll_sign_list'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_sign_7, "field 'll_sign_list'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignInNum = null;
    target.tvSignInStatus = null;
    target.tv_total_sign_num = null;
    target.tvSignIn = null;
    target.iv_sign_list = null;
    target.tv_sign_list = null;
    target.ll_sign_list = null;

    // Detaching the listeners stops these views from holding references back to the activity after
    // unbinding.
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    tvSignRuleView.setOnClickListener(null);
    tvSignRuleView = null;
  }
}
