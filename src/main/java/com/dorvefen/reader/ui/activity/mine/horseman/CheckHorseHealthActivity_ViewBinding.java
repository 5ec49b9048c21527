/*
 * Binds and releases the ImageView field of CheckHorseHealthActivity. The one-argument constructor
 * searches the window's decor view for R.id.iv_health, and the two-argument one searches any given
 * view tree. unbind clears both the field and the stored target, so the binding no longer holds
 * the activity.
 */
package com.dorvefen.reader.ui.activity.mine.horseman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class CheckHorseHealthActivity_ViewBinding implements Unbinder {
    private CheckHorseHealthActivity target;

    @UiThread
    public CheckHorseHealthActivity_ViewBinding(CheckHorseHealthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckHorseHealthActivity_ViewBinding(CheckHorseHealthActivity target, View source) {
        this.target = target;

        target.ivHealth = Utils.findRequiredViewAsType(source, R.id.iv_health, "field 'ivHealth'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckHorseHealthActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHealth = null;
    }
}
