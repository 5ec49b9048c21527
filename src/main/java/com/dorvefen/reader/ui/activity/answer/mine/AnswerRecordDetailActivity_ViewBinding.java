/*
 * Binds AnswerRecordDetailActivity's three view fields to their views by id and clears them again
 * in unbind. No click listeners are attached, so unbinding only nulls the fields.
 */
package com.dorvefen.reader.ui.activity.answer.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class AnswerRecordDetailActivity_ViewBinding implements Unbinder {
  private AnswerRecordDetailActivity target;

  @UiThread
  public AnswerRecordDetailActivity_ViewBinding(AnswerRecordDetailActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerRecordDetailActivity_ViewBinding(AnswerRecordDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view has a different type.
    target.rewardPrice = Utils.findRequiredViewAsType(source, R.id.reward_price, "field 'rewardPrice'", TextView.class);
    target.reducePrice = Utils.findRequiredViewAsType(source, R.id.reduce_price, "field 'reducePrice'", TextView.class);
    target.receiveRecycle = Utils.findRequiredViewAsType(source, R.id.receive_recycle, "field 'receiveRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerRecordDetailActivity target = this.target;
    // Calling unbind twice throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardPrice = null;
    target.reducePrice = null;
    target.receiveRecycle = null;
  }
}
