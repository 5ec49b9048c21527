/*
 * Binds shop category rows, showing each category's name, giving the chosen category a white
 * background and the others the grey colorf7f8f9, and showing a discount icon when the category is
 * flagged.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.app.App;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.List;

public class TakeFoodTypeAdapter extends BaseQuickAdapter<ShopDetailBean.CatListBean, BaseViewHolder> {


    private int colorf7f8f9;
    private int colorfwhite;


    public TakeFoodTypeAdapter(int layoutResId,  @Nullable List<ShopDetailBean.CatListBean> data) {
        super(layoutResId, data);
        // Both colours are resolved once here from the application context, so each bind only
        // applies a stored int.
        this.colorf7f8f9 = ValuesUtil.getColorResources(App.getContext(), R.color.colorf7f8f9);
        this.colorfwhite = ValuesUtil.getColorResources(App.getContext(), R.color.white);
    }



    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.CatListBean item) {
        helper.setText(R.id.tv_type_name,item.getName());

        if (item.isIschoose()){
            helper.getView(R.id.ll_type).setBackgroundColor(this.colorfwhite);
        }else {
            helper.getView(R.id.ll_type).setBackgroundColor(this.colorf7f8f9);
        }
        // Only the exact string "1" shows imv_zhekou; in this library setGone's flag is the
        // visible state, so false removes the view and frees its space.
        if (item.getIs_discount().equals("1")){
            helper.setGone(R.id.imv_zhekou,true);
        }else {
            helper.setGone(R.id.imv_zhekou,false);
        }
    }
}
