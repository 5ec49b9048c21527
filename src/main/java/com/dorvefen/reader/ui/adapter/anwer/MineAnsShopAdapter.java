/*
 * Binds each shop row of a list to its item layout, filling title_tv with the row's shop name and
 * nothing else.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MineAnsShopBean;

public class MineAnsShopAdapter extends BaseQuickAdapter<MineAnsShopBean.RowsBean, BaseViewHolder> {

    public MineAnsShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineAnsShopBean.RowsBean item) {
        helper.setText(R.id.title_tv, item.getShop_name());
    }
}
