/*
 * Looks up and assigns the two ImageView fields of CheckShopFacadeActivity, then nulls them in
 * unbind so the activity stops holding those views.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class CheckShopFacadeActivity_ViewBinding implements Unbinder {
    private CheckShopFacadeActivity target;

    @UiThread
    public CheckShopFacadeActivity_ViewBinding(CheckShopFacadeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckShopFacadeActivity_ViewBinding(CheckShopFacadeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not an ImageView, and
        // names the field in the message.
        target.ivBuss = Utils.findRequiredViewAsType(source, R.id.iv_buss, "field 'ivBuss'", ImageView.class);
        target.ivLicence = Utils.findRequiredViewAsType(source, R.id.iv_licence, "field 'ivLicence'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckShopFacadeActivity target = this.target;
        // A null target means unbind already ran, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBuss = null;
        target.ivLicence = null;
    }
}
