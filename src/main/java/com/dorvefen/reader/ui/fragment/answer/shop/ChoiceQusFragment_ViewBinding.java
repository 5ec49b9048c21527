/*
 * Connects ChoiceQusFragment's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each view by id and casts it to the field's type, failing when
 * a view with that id is missing. The quoted text names the field in that error. Clicks on
 * imv_change and rl_question_detail are routed to onViewClicked through debouncing listeners.
 * unbind reverses all of this and may be called only once.
 */
package com.dorvefen.reader.ui.fragment.answer.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class ChoiceQusFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChoiceQusFragment target;

  /**
   * Kept so that unbind can detach this view's click listener later.
   */
  private View imvChangeView;

  private View rlQuestionDetailView;

  @UiThread
  public ChoiceQusFragment_ViewBinding(final ChoiceQusFragment target, View source) {
    this.target = target;

    View view;
    target.lvHorizaontal = Utils.findRequiredViewAsType(source, R.id.lv_horizaontal, "field 'lvHorizaontal'", RecyclerView.class);
    target.rltop = Utils.findRequiredViewAsType(source, R.id.rltop, "field 'rltop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_change, "field 'imvChange' and method 'onViewClicked'");
    target.imvChange = Utils.castView(view, R.id.imv_change, "field 'imvChange'", ImageView.class);
    imvChangeView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", RecyclerView.class);
    target.tvChooseQuestionTips = Utils.findRequiredViewAsType(source, R.id.tv_choose_question_tips, "field 'tvChooseQuestionTips'", TextView.class);
    target.imvArrowRight = Utils.findRequiredViewAsType(source, R.id.imv_arrow_right, "field 'imvArrowRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_question_detail, "field 'rlQuestionDetail' and method 'onViewClicked'");
    target.rlQuestionDetail = Utils.castView(view, R.id.rl_question_detail, "field 'rlQuestionDetail'", RelativeLayout.class);
    rlQuestionDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.panelTop = Utils.findRequiredViewAsType(source, R.id.panelTop, "field 'panelTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQusFragment target = this.target;
    // A second unbind finds target already null and throws, instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHorizaontal = null;
    target.rltop = null;
    target.imvChange = null;
    target.pullListView = null;
    target.tvChooseQuestionTips = null;
    target.imvArrowRight = null;
    target.rlQuestionDetail = null;
    target.panelTop = null;

    // Detaching the listeners drops their reference to the fragment, so the views no longer keep
    // it reachable.
    imvChangeView.setOnClickListener(null);
    imvChangeView = null;
    rlQuestionDetailView.setOnClickListener(null);
    rlQuestionDetailView = null;
  }
}
