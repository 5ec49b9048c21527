/*
 * Stand-in for ConvenientBanner's Holder: the view holder of one banner page; the constructor
 * calls initView so subclasses find their views there, and updateUI shows one item.
 */
package com.bigkoo.convenientbanner.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
