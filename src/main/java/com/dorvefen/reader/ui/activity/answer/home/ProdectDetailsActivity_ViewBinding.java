/*
 * Looks up the six views that ProdectDetailsActivity declares and assigns them to its fields, then
 * nulls them again in unbind. No click handlers are bound here, so unbind only releases field
 * references. A second unbind call throws.
 */
package com.dorvefen.reader.ui.activity.answer.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;
import com.dorvefen.reader.widget.video.BannerView;

public class ProdectDetailsActivity_ViewBinding implements Unbinder {
    private ProdectDetailsActivity target;

    @UiThread
    public ProdectDetailsActivity_ViewBinding(ProdectDetailsActivity target) {
        // Without an explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProdectDetailsActivity_ViewBinding(ProdectDetailsActivity target, View source) {
        this.target = target;

        target.tvVerityStatus = Utils.findRequiredViewAsType(source, R.id.tv_verity_status, "field 'tvVerityStatus'", TextView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'productPriceTv'", TextView.class);
        target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
        target.productDetailsTv = Utils.findRequiredViewAsType(source, R.id.product_details_tv, "field 'productDetailsTv'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'bannerView'", BannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProdectDetailsActivity target = this.target;
        // Nulling target first makes a repeated unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVerityStatus = null;
        target.productNameTv = null;
        target.productPriceTv = null;
        target.originalPriceTv = null;
        target.productDetailsTv = null;
        target.bannerView = null;
    }
}
