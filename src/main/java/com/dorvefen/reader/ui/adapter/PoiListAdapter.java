/*
 * Binds each nearby place to a row showing its title and snippet.
 */
package com.dorvefen.reader.ui.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;

/**
 * Places near the map centre, nearest first: name and street address of each.
 */
public class PoiListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PoiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The layout passed to the constructor must contain tv_title and tv_snippet.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_snippet, item.getSnippet());
    }
}
