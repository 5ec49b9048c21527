/*
 * Lists a shop's products with logo, name, current price and a struck-through cost price, both
 * prefixed with "¥".
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.ShopInforBean;
import com.galsatra.baselibs.glide.GlideUtils;

public class ShopInfoListAdapter extends BaseQuickAdapter<ShopInforBean, BaseViewHolder> {

    public ShopInfoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The lint warning is suppressed because prices are joined into display text by string
     * concatenation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final ShopInforBean item) {
        TextView product_cost_tv = helper.getView(R.id.product_cost_tv);
        // setFlags replaces every paint flag with just strike-through and anti-alias, and it is
        // reapplied on each bind.
        product_cost_tv.getPaint().setFlags( Paint. STRIKE_THRU_TEXT_FLAG|Paint. ANTI_ALIAS_FLAG) ;
        // A cost price of 99 displays as "¥99" with a line through it.
        product_cost_tv.setText("¥"+item.getCost_price());
        GlideUtils.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.product_simple), item.getLogo
                (), R.drawable.home_youhui_null);
        helper.setText(R.id.product_name_tv, item.getName());
        helper.setText(R.id.product_price_tv, "¥"+item.getPrice());
    }
}
