/*
 * Renders each cart entry as a row with its name, the chosen spec values, the line total and the
 * quantity. The plus and minus buttons are forwarded to a ShopOnClickListtener set by the owner,
 * which receives the row's goods object with null view arguments. The adapter changes no counts
 * itself, so what the rows show depends on the listener updating the data and rebinding.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.call.ShopOnClickListtener;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.galsatra.baselibs.utils.StringFormat;

/**
 * 功能描述:商品的购物车
 **/
public class ProductShopCarAdpater extends BaseQuickAdapter<ShopDetailBean.CatListBean.GoodsListBean, BaseViewHolder> {

    private ShopOnClickListtener mShopOnClickListtener;

    public ProductShopCarAdpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.CatListBean.GoodsListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        if (item.getIs_norm() == 1) {
            String special = "";
            // Walks every spec group and joins each chosen value with '+'; for example, chosen
            // values Large and Hot build "Large+Hot+" before the trim below.
            for (ShopDetailBean.CatListBean.GoodsListBean.NormBean normBean : item.getNorm()) {
                for (ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean normListBean : normBean.getNorm_list()) {
                    if (normListBean.isIschoose()) {
                        special = special + normListBean.getValue() + "+";
                    }
                }
            }
            // Drops the trailing '+'. If nothing is chosen the string stays empty and the spec
            // line shows blank.
            if (!special.equals("")) {
                special = special.substring(0, special.length() - 1);
            }
            helper.setText(R.id.tv_norm_list, special);
            RelativeLayout.LayoutParams normParams = (RelativeLayout.LayoutParams) tv_name.getLayoutParams();
            // Passing 0 as the subject removes CENTER_VERTICAL, so the name sits in its normal
            // position above the spec line.
            normParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            tv_name.setLayoutParams(normParams);
        } else {
            helper.setText(R.id.tv_norm_list, "");
            // Goods without specs have an empty spec line, so the name is centred vertically
            // instead. Spec goods clear the rule again when a row is reused.
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) tv_name.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            tv_name.setLayoutParams(layoutParams);

        }

        // The shown amount is the unit price times the cart count, for example 12.5 × 3 = 37.5,
        // formatted by StringFormat.twoDecimalFormat.
        helper.setText(R.id.tv_price, "￥" +

                StringFormat.twoDecimalFormat(item.getPrice() * item.getCarcount())


        );
        helper.setText(R.id.tv_shop_count, String.valueOf(item.getCarcount()));
        // Both buttons do nothing until setShopOnClickListtener has been called.
        helper.getView(R.id.rl_specifications).setOnClickListener(v -> {
            if (mShopOnClickListtener != null) {
                mShopOnClickListtener.add(null, item, null, null);
            }
        });

        //减少数量
        helper.getView(R.id.rl_specifications_jian).setOnClickListener(v -> {
            if (mShopOnClickListtener != null) {
                mShopOnClickListtener.remove(null, item, null, null);
            }
        });
    }

    public void setShopOnClickListtener(ShopOnClickListtener mShopOnClickListtener) {
        this.mShopOnClickListtener = mShopOnClickListtener;
    }
}
