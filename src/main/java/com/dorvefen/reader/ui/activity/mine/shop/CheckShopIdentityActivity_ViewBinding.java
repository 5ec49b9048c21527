/*
 * Binds CheckShopIdentityActivity's three ImageView fields to iv_identity_front,
 * iv_identity_reverse and iv_identity_hand, and clears them in unbind.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class CheckShopIdentityActivity_ViewBinding implements Unbinder {
    private CheckShopIdentityActivity target;

    @UiThread
    public CheckShopIdentityActivity_ViewBinding(CheckShopIdentityActivity target) {
        // The single-argument form searches the activity's decor view, which only finds the views
        // after the layout is inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckShopIdentityActivity_ViewBinding(CheckShopIdentityActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or is not an ImageView, so a layout lacking any
        // of the three views fails at bind time.
        target.ivIdentityFront = Utils.findRequiredViewAsType(source, R.id.iv_identity_front, "field 'ivIdentityFront'", ImageView.class);
        target.ivIdentityReverse = Utils.findRequiredViewAsType(source, R.id.iv_identity_reverse, "field 'ivIdentityReverse'", ImageView.class);
        target.ivIdentityHand = Utils.findRequiredViewAsType(source, R.id.iv_identity_hand, "field 'ivIdentityHand'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckShopIdentityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first means a repeated unbind hits the exception above.
        this.target = null;

        target.ivIdentityFront = null;
        target.ivIdentityReverse = null;
        target.ivIdentityHand = null;
    }
}
