/*
 * Renders category tabs: the checked category gets black text and a visible table_index indicator,
 * and every other category gets grey text with the indicator gone.
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.find.FindBean;
import com.galsatra.baselibs.utils.ValuesUtil;

public class FindTypeAdapter extends BaseQuickAdapter<FindBean.CatListBean, BaseViewHolder> {

    public FindTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindBean.CatListBean item) {
        helper.setText(R.id.tv_table, item.getName());
        if (helper.getAdapterPosition() == 0 || item.isChecked()) {
            helper.setTextColor(R.id.tv_table, ValuesUtil.getColorResources(mContext, R.color.black));
            helper.setGone(R.id.table_index, true);
        }
        // Both branches set the color and the indicator together, so a recycled row always takes
        // the current item's state. With BaseViewHolder.setGone, true means VISIBLE and false
        // means GONE.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_table, ValuesUtil.getColorResources(mContext, R.color.black));
            helper.setGone(R.id.table_index, true);
        } else {
            helper.setTextColor(R.id.tv_table, ValuesUtil.getColorResources(mContext, R.color.color7f7f7f));
            helper.setGone(R.id.table_index, false);

        }

    }
}
