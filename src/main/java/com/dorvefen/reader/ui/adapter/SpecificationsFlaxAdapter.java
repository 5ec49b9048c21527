/*
 * Shows the options of one spec group as selectable chips. Tapping an option marks every option
 * with the tapped id and clears the rest, redraws the whole group, and then calls
 * onSkuCallListener if one is set.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;

import java.util.List;

public class SpecificationsFlaxAdapter extends BaseQuickAdapter<ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean, BaseViewHolder> {
  public SpecificationsFlaxAdapter(int layoutResId, @Nullable List<ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean item) {
    helper.setText(R.id.tv_flax, item.getValue());

    helper.getView(R.id.tv_flax).setOnClickListener(v -> {
        List<ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean> data = getData();
        for (ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean normListBean : data) {
            // Options are matched by id, so every option sharing the tapped id is chosen and all
            // others are cleared. Ids must be non-null, or equals throws.
            if(normListBean.getId().equals(item.getId())){
                normListBean.setIschoose(true);
            }else{
                normListBean.setIschoose(false);
            }
        }

        // A full refresh is needed because the previously chosen chip also changes its background,
        // not just the tapped one.
        notifyDataSetChanged();
        if (onSkuCallListener!=null){
            onSkuCallListener.onSkuCallListener();
        }
    });


    // The background follows isIschoose on each bind, which is how the refreshed selection becomes
    // visible.
    if(item.isIschoose()){
        helper.setBackgroundRes(R.id.tv_flax,R.drawable.specifications_check);
    }else{
        helper.setBackgroundRes(R.id.tv_flax,R.drawable.specifications_nocheck);
    }
  }

  public interface onSkuCallListener {

    void onSkuCallListener();
  }

  public SpecificationsFlaxAdapter.onSkuCallListener onSkuCallListener;

  public void setOnSkuCallListener(SpecificationsFlaxAdapter.onSkuCallListener listener) {
    this.onSkuCallListener = listener;
  }
}
