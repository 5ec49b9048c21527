/*
 * Binds the three view fields of RedPacketAnswerFragment from a root view and clears them again.
 * The constructor finds each required view by id and casts it to the field type; unbind nulls the
 * fields and drops the target, so a second unbind throws.
 */
package com.dorvefen.reader.ui.fragment.answer.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.dorvefen.reader.widget.BannerIndicatorView;
import com.dorvefen.reader.widget.ChildViewPager;
import com.galsatra.baselibs.widget.LoadingLayout;

public class RedPacketAnswerFragment_ViewBinding implements Unbinder {
  private RedPacketAnswerFragment target;

  @UiThread
  public RedPacketAnswerFragment_ViewBinding(RedPacketAnswerFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or the view has a different type; the field
    // name goes into the message.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ChildViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", BannerIndicatorView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.indicatorView = null;
    target.mLoadingLayout = null;
  }
}
