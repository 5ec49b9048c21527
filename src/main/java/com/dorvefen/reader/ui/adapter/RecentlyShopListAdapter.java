/*
 * Fills each row of the recent shops list from a RecentlyBean.DataBean: logo, name, star rating,
 * delivery and price figures, and badge views toggled by string flags. Rows for shops whose
 * is_work is 0 are faded and show the imv_dayang marker. Every text, visibility and opacity is
 * written on each bind in both branches, so a recycled row never keeps another shop's state.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.RecentlyBean;
import com.dorvefen.reader.widget.StarRatingView;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class RecentlyShopListAdapter extends BaseQuickAdapter<RecentlyBean.DataBean, BaseViewHolder> {


    public RecentlyShopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentlyBean.DataBean item) {

        ImageView ivCoverPic = helper.getView(R.id.imv_logo);

        ivCoverPic.setTag(R.id.imv_logo, item.getLogo());

        // The tag was set to this logo just above, so the check passes whenever the logo is not
        // null, and a null logo skips the load.
        if (ivCoverPic.getTag(R.id.imv_logo) != null && ivCoverPic.getTag(R.id.imv_logo).equals(item.getLogo())) {
            GlideUtils.getInstance().loadImage(mContext,(ImageView) helper.getView(R.id.imv_logo), item.getLogo(),R.drawable.shop_item_null);
        }
        helper.setText(R.id.tv_name,item.getName());
        StarRatingView srv_ratable = helper.getView(R.id.srv_ratable);
        // The score string is converted to an integer and doubled, so a score of "4" sets a rate
        // of 8.
        srv_ratable.setRate( ConverterUtil.getInteger(item.getScore())*2);
        helper.setText(R.id.tv_deli_price_start,"起送￥"+item.getDeli_price_start());
        helper.setText(R.id.tv_deli_price,"配送￥"+item.getDeli_price());
        helper.setText(R.id.tv_avg_price,"人均￥"+item.getAvg_price());
        helper.setText(R.id.tv_shop_sales,"月售"+item.getSale_num());

        // Each flag is compared with "0": exactly "0" hides the badge and any other value shows
        // it. A null flag throws NullPointerException, so every flag must be present.
        if(item.getIs_pref().equals("0")){
            helper.setVisible(R.id.tv_is_pref,false);
        }else{
            helper.setVisible(R.id.tv_is_pref,true);
        }

        if(item.getIs_coupons().equals("0")){
            helper.setVisible(R.id.tv_is_coupons,false);
        }else{
            helper.setVisible(R.id.tv_is_coupons,true);
        }


        if(item.getIs_eat().equals("0")){
            helper.setVisible(R.id.tv_is_eat,false);
        }else{
            helper.setVisible(R.id.tv_is_eat,true);
        }

        if(item.getIs_take().equals("0")){
            helper.setVisible(R.id.tv_is_take,false);
        }else{
            helper.setVisible(R.id.tv_is_take,true);
        }

        if(item.getIs_take().equals("0")){
            helper.setVisible(R.id.imv_is_deli,false);
        }else{
            helper.setVisible(R.id.imv_is_deli,true);
        }


        helper.setText(R.id.tv_deli_time,item.getDeli_time()+"分钟");
        helper.setText(R.id.tv_distance,item.getDistance()+"km");
        LinearLayout ll_rootview=helper.getView(R.id.ll_rootview);
        // Closed shops get 55 percent opacity and the marker. The else branch restores full
        // opacity and hides the marker, which a recycled row needs.
        if(item.getIs_work()==0){
            ll_rootview.setAlpha(0.55f);
            helper.setGone(R.id.imv_dayang,true);

        }else{
            ll_rootview.setAlpha(1.0f);
            helper.setGone(R.id.imv_dayang,false);

        }
    }
}
