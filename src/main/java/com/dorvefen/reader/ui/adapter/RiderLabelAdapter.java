/*
 * Binds each label string to the tv_label chip of the given layout.
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;

/**
 * The rider's labels (e.g. 准时送达), one chip each.
 */
public class RiderLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RiderLabelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The whole string is shown unchanged.
        helper.setText(R.id.tv_label, item);
    }
}
