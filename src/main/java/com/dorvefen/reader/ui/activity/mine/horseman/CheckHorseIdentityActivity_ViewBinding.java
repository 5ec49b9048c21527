/*
 * Connects the three ID-card ImageViews of CheckHorseIdentityActivity to their layout ids. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given view tree. Each lookup throws, with a message naming the field, if the id is
 * missing or has another view type. unbind nulls the three fields and the target.
 */
package com.dorvefen.reader.ui.activity.mine.horseman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class CheckHorseIdentityActivity_ViewBinding implements Unbinder {
    private CheckHorseIdentityActivity target;

    @UiThread
    public CheckHorseIdentityActivity_ViewBinding(CheckHorseIdentityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckHorseIdentityActivity_ViewBinding(CheckHorseIdentityActivity target, View source) {
        this.target = target;

        target.ivIdentityFront = Utils.findRequiredViewAsType(source, R.id.iv_identity_front, "field 'ivIdentityFront'", ImageView.class);
        target.ivIdentityReverse = Utils.findRequiredViewAsType(source, R.id.iv_identity_reverse, "field 'ivIdentityReverse'", ImageView.class);
        target.ivIdentityHand = Utils.findRequiredViewAsType(source, R.id.iv_identity_hand, "field 'ivIdentityHand'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckHorseIdentityActivity target = this.target;
        // The target is cleared on the first unbind, so a repeat call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIdentityFront = null;
        target.ivIdentityReverse = null;
        target.ivIdentityHand = null;
    }
}
