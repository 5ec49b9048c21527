/*
 * Lists a shop's goods with image, description, sales, price and a crossed-out mark price, and
 * handles the plus and minus buttons that change how many of each item are in the cart. The count
 * shown on a row comes from the item's parcount, which the adapter changes itself before passing
 * the item to the ShopOnClickListtener set by the owner. Adding is blocked with a toast when the
 * shop is closed or the user is outside the delivery range, using the iswork and deli_range values
 * given at construction. Goods with specs are added through a SpecificationsDialog working on a
 * separate copy, and can only be removed from the cart screen.
 */
package com.dorvefen.reader.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.call.ShopOnClickListtener;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.dialog.SpecificationsDialog;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ToastUtils;

import java.util.List;

/**
 * 商品的加减点击事件
 */
public class TakeFoodAdapter extends BaseQuickAdapter<ShopDetailBean.CatListBean.GoodsListBean, BaseViewHolder> {

    /**
     * Receives every add and remove. While it is null, the plus button changes nothing.
     */
    private ShopOnClickListtener mShopOnClickListtener;
    /**
     * An iswork of 0 means the shop is closed, and a deli_range of 0 means the user is outside the
     * delivery area. Both public fields are read at click time, so changing them takes effect
     * without rebinding.
     */
    public int iswork;
    public int deli_range;

    public TakeFoodAdapter(int layoutResId, @Nullable List<ShopDetailBean.CatListBean.GoodsListBean> data, int iswork, int deli_range) {
        super(layoutResId, data);
        this.iswork = iswork;
        this.deli_range = deli_range;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.CatListBean.GoodsListBean item) {

        ImageView ivCoverPic = helper.getView(R.id.imv_product_icon);

        ivCoverPic.setTag(R.id.imv_product_icon, item.getLogo());

        // The tag was just set to this logo, so the image loads whenever the logo is not null.
        if (ivCoverPic.getTag(R.id.imv_product_icon) != null && ivCoverPic.getTag(R.id.imv_product_icon).equals(item.getLogo())) {
            GlideUtils.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.imv_product_icon), item.getLogo(), R.drawable.shop_item_null);
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getContent());

        helper.setText(R.id.tv_sell_nums, "月售" + item.getSell_nums());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_bg).getLayoutParams();
        helper.getView(R.id.ll_bg).setLayoutParams(layoutParams);

        TextView tv_unline_price = helper.getView(R.id.tv_unline_price);
        tv_unline_price.setText("￥" + item.getMark_price());
        tv_unline_price.getPaint().setAntiAlias(true);
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, which draws
        // the mark price crossed out.
        tv_unline_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The crossed-out mark price is shown only when paris_discount is not "0"; setGone with
        // false hides it.
        if (item.getParis_discount().equals("0")) {
            helper.setGone(R.id.tv_unline_price, false);
        } else {
            helper.setGone(R.id.tv_unline_price, true);
        }

        //点击
        helper.getView(R.id.rl_specifications).setOnClickListener(v -> {
            //打烊
            if (iswork == 0) {
                ToastUtils.showShort("店铺已打烊");
                return;
            }

            //不在配送范围内
            if (deli_range == 0) {
                ToastUtils.showShort("不在配送范围");
                return;
            }

            //规格的商品
            if (item.getIs_norm() == 1) {
                SpecificationsDialog specifications = new SpecificationsDialog(mContext);
                // A JSON round trip through GsonUtils gives the dialog a separate copy, so choices
                // made in the dialog do not change the listed item.
                String content = GsonUtils.getInstant().toJson(item);
                ShopDetailBean.CatListBean.GoodsListBean goodsListBean = GsonUtils.getInstant().
                        toObject(content, ShopDetailBean.CatListBean.GoodsListBean.class);
                specifications.initData(goodsListBean);
                specifications.setShopOnClickListtener(new ShopOnClickListtener() {
                    @Override
                    public void add(View view, ShopDetailBean.CatListBean.GoodsListBean it, RecyclerView recyclerView, ViewGroup viewGroup) {
                        if (mShopOnClickListtener != null) {
                            // The listed item's parcount goes up and the row is rebound, while the
                            // listener receives the copy carrying the dialog's chosen specs.
                            item.setParcount(item.getParcount() + 1);
                            notifyItemChanged(helper.getLayoutPosition());
                            mShopOnClickListtener.add(v, it, null, null);
                        }
                    }

                    @Override
                    public void remove(View view, ShopDetailBean.CatListBean.GoodsListBean item, RecyclerView recyclerView, ViewGroup viewGroup) {

                    }
                });
                specifications.show();
            } else {
                if (mShopOnClickListtener != null) {
                    // For plain goods the count goes up first and the row is rebound. carcount is
                    // then set to 0 on the item just before it is handed to the listener.
                    item.setParcount(item.getParcount() + 1);
                    notifyItemChanged(helper.getLayoutPosition());
                    item.setCarcount(0);
                    mShopOnClickListtener.add(v, item, null, null);
                }
            }


        });
        // The minus button and the count appear only while parcount is above 0. Otherwise both are
        // hidden, which a recycled row needs.
        if (item.getParcount() > 0) {
            helper.getView(R.id.rl_specifications_jian).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_shop_count).setVisibility(View.VISIBLE);
            //减少数量
            helper.getView(R.id.rl_specifications_jian).setOnClickListener(v -> {
                //规格的商品
                if (item.getIs_norm() == 1) {
                    // Spec goods are refused here with a toast that points the user to the cart
                    // for removal.
                    ToastUtils.showShort("多规格的商品需在购物车中删除");
                    return;
                }
                // Keeps the count from going below 0; for example, a count of 1 becomes 0, and the
                // next bind hides the minus button and the count.
                if (item.getParcount() > 0) {
                    item.setParcount(item.getParcount() - 1);
                    notifyItemChanged(helper.getLayoutPosition());
                    item.setCarcount(0);
                    mShopOnClickListtener.remove(v, item, null, null);
                }
            });
            helper.setText(R.id.tv_shop_count, String.valueOf(item.getParcount()));
        } else {
            helper.getView(R.id.rl_specifications_jian).setVisibility(View.GONE);
            helper.getView(R.id.tv_shop_count).setVisibility(View.GONE);
        }

    }


    public void setShopOnClickListtener(ShopOnClickListtener mShopOnClickListtener) {
        this.mShopOnClickListtener = mShopOnClickListtener;
    }

}
