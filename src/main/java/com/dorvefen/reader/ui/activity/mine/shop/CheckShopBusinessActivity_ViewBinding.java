/*
 * Connects CheckShopBusinessActivity's two ImageView fields to the views with ids iv_buss and
 * iv_licence, and releases them again in unbind.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class CheckShopBusinessActivity_ViewBinding implements Unbinder {
    private CheckShopBusinessActivity target;

    @UiThread
    public CheckShopBusinessActivity_ViewBinding(CheckShopBusinessActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckShopBusinessActivity_ViewBinding(CheckShopBusinessActivity target, View source) {
        this.target = target;

        target.ivBuss = Utils.findRequiredViewAsType(source, R.id.iv_buss, "field 'ivBuss'", ImageView.class);
        target.ivLicence = Utils.findRequiredViewAsType(source, R.id.iv_licence, "field 'ivLicence'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckShopBusinessActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBuss = null;
        target.ivLicence = null;
    }
}
