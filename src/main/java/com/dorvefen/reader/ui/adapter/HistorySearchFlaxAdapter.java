/*
 * Shows past search records, one keyword per row in tv_flax. The list comes in at construction,
 * and BaseQuickAdapter starts empty when it is null.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.local.entity.SearchRecord;

import java.util.List;

public class HistorySearchFlaxAdapter extends BaseQuickAdapter<SearchRecord, BaseViewHolder> {

    public HistorySearchFlaxAdapter(int layoutResId, @Nullable List<SearchRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRecord item) {
        helper.setText(R.id.tv_flax, item.getKeyword());
    }
}
