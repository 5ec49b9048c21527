/*
 * Connects WiegetQusFragment's fields to the views of an inflated layout and sends taps back to
 * it, following the pattern of ButterKnife's generated bindings. The constructor looks up each
 * view by resource ID inside source and stores it on the target. It also attaches a debouncing
 * click listener to six of the views, and all six call the same target.onViewClicked, so the
 * fragment must tell them apart by view ID. unbind reverses this by clearing the target's view
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.dorvefen.reader.ui.fragment.answer.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class WiegetQusFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private WiegetQusFragment target;

  /**
   * Each View field below keeps a clickable view so that unbind can still remove its listener
   * after the target's own field has been cleared; these fields are assigned only in the
   * constructor.
   */
  private View cbSelectAView;

  private View llChooseOneView;

  private View cbSelectBView;

  private View llChooseTwoView;

  private View appcompatButtonView;

  private View rlQuestionDetailView;

  @UiThread
  public WiegetQusFragment_ViewBinding(final WiegetQusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the ID is absent from source or the
    // view is not of the given class, so the layout must contain every ID bound here.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etQuestionOne = Utils.findRequiredViewAsType(source, R.id.et_question_one, "field 'etQuestionOne'", EditText.class);
    target.etQuestionTwo = Utils.findRequiredViewAsType(source, R.id.et_question_two, "field 'etQuestionTwo'", EditText.class);
    target.tv_error_count = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tv_error_count'", TextView.class);
    target.et_error_text = Utils.findRequiredViewAsType(source, R.id.et_error_text, "field 'et_error_text'", EditText.class);
    target.etQuestionThree = Utils.findRequiredViewAsType(source, R.id.et_question_three, "field 'etQuestionThree'", EditText.class);
    target.etQuestionFour = Utils.findRequiredViewAsType(source, R.id.et_question_four, "field 'etQuestionFour'", EditText.class);
    // Reused for each clickable view: it is found once, cast to the field's type, remembered in
    // its own field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cb_select_A, "field 'cbSelectA' and method 'onViewClicked'");
    target.cbSelectA = Utils.castView(view, R.id.cb_select_A, "field 'cbSelectA'", CheckBox.class);
    cbSelectAView = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_one, "field 'llChooseOne' and method 'onViewClicked'");
    target.llChooseOne = Utils.castView(view, R.id.ll_choose_one, "field 'llChooseOne'", LinearLayout.class);
    llChooseOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_select_B, "field 'cbSelectB' and method 'onViewClicked'");
    target.cbSelectB = Utils.castView(view, R.id.cb_select_B, "field 'cbSelectB'", CheckBox.class);
    cbSelectBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_two, "field 'llChooseTwo' and method 'onViewClicked'");
    target.llChooseTwo = Utils.castView(view, R.id.ll_choose_two, "field 'llChooseTwo'", LinearLayout.class);
    llChooseTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Options C and D and their rows are bound as fields only; unlike A and B, they get no click
    // listener here.
    target.cbSelectC = Utils.findRequiredViewAsType(source, R.id.cb_select_C, "field 'cbSelectC'", CheckBox.class);
    target.llChooseThree = Utils.findRequiredViewAsType(source, R.id.ll_choose_three, "field 'llChooseThree'", LinearLayout.class);
    target.cbSelectD = Utils.findRequiredViewAsType(source, R.id.cb_select_D, "field 'cbSelectD'", CheckBox.class);
    target.llChooseFour = Utils.findRequiredViewAsType(source, R.id.ll_choose_four, "field 'llChooseFour'", LinearLayout.class);
    // The field is typed TextView, so the view with this ID only has to be a TextView or one of
    // its subclasses.
    view = Utils.findRequiredView(source, R.id.appcompatButton, "field 'appcompatButton' and method 'onViewClicked'");
    target.appcompatButton = Utils.castView(view, R.id.appcompatButton, "field 'appcompatButton'", TextView.class);
    appcompatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseQuestionTips = Utils.findRequiredViewAsType(source, R.id.tv_choose_question_tips, "field 'tvChooseQuestionTips'", TextView.class);
    target.imvArrowRight = Utils.findRequiredViewAsType(source, R.id.imv_arrow_right, "field 'imvArrowRight'", ImageView.class);
    // This is the sixth and last listener, and its tap reaches the same onViewClicked as the
    // option rows and the button.
    view = Utils.findRequiredView(source, R.id.rl_question_detail, "field 'rlQuestionDetail' and method 'onViewClicked'");
    target.rlQuestionDetail = Utils.castView(view, R.id.rl_question_detail, "field 'rlQuestionDetail'", RelativeLayout.class);
    rlQuestionDetailView = view;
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
    // Copying the target to a local and nulling the field before any cleanup makes a repeated call
    // fail at the null check instead of clearing views twice.
    WiegetQusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references means the view tree is no longer reachable through this
    // fragment after unbind.
    target.pullListView = null;
    target.etTitle = null;
    target.etQuestionOne = null;
    target.etQuestionTwo = null;
    target.tv_error_count = null;
    target.et_error_text = null;
    target.etQuestionThree = null;
    target.etQuestionFour = null;
    target.cbSelectA = null;
    target.llChooseOne = null;
    target.cbSelectB = null;
    target.llChooseTwo = null;
    target.cbSelectC = null;
    target.llChooseThree = null;
    target.cbSelectD = null;
    target.llChooseFour = null;
    target.appcompatButton = null;
    target.tvChooseQuestionTips = null;
    target.imvArrowRight = null;
    target.rlQuestionDetail = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // at this point.
    cbSelectAView.setOnClickListener(null);
    cbSelectAView = null;
    llChooseOneView.setOnClickListener(null);
    llChooseOneView = null;
    cbSelectBView.setOnClickListener(null);
    cbSelectBView = null;
    llChooseTwoView.setOnClickListener(null);
    llChooseTwoView = null;
    appcompatButtonView.setOnClickListener(null);
    appcompatButtonView = null;
    rlQuestionDetailView.setOnClickListener(null);
    rlQuestionDetailView = null;
  }
}
