/*
 * Binds the home answer screen's nine views to fields on HomeAnswerActivity and routes clicks on
 * its three row layouts to the activity's single onViewClicked handler. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each clickable row is also kept in a private field so unbind can detach its listener after the
 * activity's fields are nulled. unbind can succeed once; a second call throws.
 */
package com.dorvefen.reader.ui.activity.answer.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class HomeAnswerActivity_ViewBinding implements Unbinder {
    private HomeAnswerActivity target;
    /**
     * Row views are held here, not read back from the activity, because unbind nulls the
     * activity's fields before it detaches these listeners.
     */
    private View rlRedPacketView;
    private View rlMerchantView;
    private View rlMineView;

    @UiThread
    public HomeAnswerActivity_ViewBinding(HomeAnswerActivity target) {
        // The whole window is the search root, so every bound id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeAnswerActivity_ViewBinding(HomeAnswerActivity target, View source) {
        this.target = target;

        target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
        target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
        // A missing id or wrong view type makes the lookup throw, and the quoted description names
        // the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.rl_red_packet, "field 'rlRedPacket' and method 'onViewClicked'");
        target.rlRedPacket = Utils.castView(view, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
        rlRedPacketView = view;
        // All three rows call the same onViewClicked, so the activity must tell them apart by the
        // view id it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imvMerchant = Utils.findRequiredViewAsType(source, R.id.imv_merchant, "field 'imvMerchant'", ImageView.class);
        target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_merchant, "field 'rlMerchant' and method 'onViewClicked'");
        target.rlMerchant = Utils.castView(view, R.id.rl_merchant, "field 'rlMerchant'", RelativeLayout.class);
        rlMerchantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imvMine = Utils.findRequiredViewAsType(source, R.id.imv_mine, "field 'imvMine'", ImageView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onViewClicked'");
        target.rlMine = Utils.castView(view, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
        rlMineView = view;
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
        HomeAnswerActivity target = this.target;
        // Clearing target first turns any later unbind call into an IllegalStateException instead
        // of a silent repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvRedPacket = null;
        target.tvRedPacket = null;
        target.rlRedPacket = null;
        target.imvMerchant = null;
        target.tvMerchant = null;
        target.rlMerchant = null;
        target.imvMine = null;
        target.tvMine = null;
        target.rlMine = null;

        // Removing the listener drops the anonymous class, which holds a reference to the
        // activity.
        rlRedPacketView.setOnClickListener(null);
        rlRedPacketView = null;
        rlMerchantView.setOnClickListener(null);
        rlMerchantView = null;
        rlMineView.setOnClickListener(null);
        rlMineView = null;
    }
}
