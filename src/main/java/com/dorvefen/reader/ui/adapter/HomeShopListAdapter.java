/*
 * Fills a shop row on the home list: logo, name, star rating, sales and price labels, service
 * badges, delivery time and distance. A badge whose flag equals "0" is hidden. A shop whose
 * is_work is 0 is dimmed to 55% opacity and has imv_dayang shown.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.widget.StarRatingView;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class HomeShopListAdapter extends BaseQuickAdapter<HomeIndexBean.ShopListBean.RowsBean,BaseViewHolder> {

    public HomeShopListAdapter(int layoutResId ) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.ShopListBean.RowsBean item) {
        //设置缓存tab，防止glide覆盖图片
        ImageView ivCoverPic = helper.getView(R.id.imv_logo);
        //打上Tag
        ivCoverPic.setTag(R.id.imv_logo, item.getLogo());
        //这句比较重要了,设置图片的Tag,依然是设置ImageView的TAG，跟上面语句对应起来
        //滚动的时候Tag 会发生变化
        if (null != ivCoverPic.getTag(R.id.imv_logo) && ivCoverPic.getTag(R.id.imv_logo).equals(item.getLogo())) {
            // The view is looked up again by id; it is the same ImageView as ivCoverPic, and a
            // null logo skips this load.
            GlideUtils.getInstance().loadImage(mContext,(ImageView) helper.getView(R.id.imv_logo), item.getLogo(),R.drawable.shop_item_null);
        }
        helper.setText(R.id.tv_name,item.getName());
        StarRatingView srv_ratable= helper.getView(R.id.srv_ratable);
        // The score is converted to an int and doubled, so a score of "4" sets rate 8.
        srv_ratable.setRate(ConverterUtil.getInteger(item.getScore())*2);
        helper.setText(R.id.tv_shop_sales,"月售"+item.getSale_num());
        helper.setText(R.id.tv_deli_price_start,"起送￥"+item.getDeli_price_start());
        helper.setText(R.id.tv_deli_price,"配送￥"+item.getDeli_price());
        helper.setText(R.id.tv_avg_price,"人均￥"+item.getAvg_price());
        // Each flag must be non-null because equals is called on it. setVisible(false) makes the
        // badge INVISIBLE and keeps its space; any value other than "0" shows it.
        if (item.getIs_pref().equals("0")){
            helper.setVisible(R.id.tv_is_pref,false);
        }else {
            helper.setVisible(R.id.tv_is_pref,true);
        }
        if (item.getIs_coupons().equals("0")){
            helper.setVisible(R.id.tv_is_coupons,false);
        }else {
            helper.setVisible(R.id.tv_is_coupons,true);
        }
        if (item.getIs_eat().equals("0")){
            helper.setVisible(R.id.tv_is_eat,false);
        }else {
            helper.setVisible(R.id.tv_is_eat,true);
        }
        if (item.getIs_take().equals("0")){
            helper.setVisible(R.id.tv_is_take,false);
        }else {
            helper.setVisible(R.id.tv_is_take,true);
        }
        if (item.getIs_deli().equals("0")){
            helper.setVisible(R.id.imv_is_deli,false);
        }else {
            helper.setVisible(R.id.imv_is_deli,true);
        }
        // The 分钟 and km suffixes are appended to the raw values, so a deli_time of 30 shows 30分钟.
        helper.setText(R.id.tv_deli_time,item.getDeli_time()+"分钟");
        helper.setText(R.id.tv_distance,item.getDistance()+"km");
        LinearLayout ll_rootview = helper.getView(R.id.ll_rootview);
       // Alpha and imv_dayang are both reset in each branch, so a recycled row does not keep a
       // closed shop's look; setGone(true) shows the image and setGone(false) makes it GONE.
       if (item.getIs_work()==0){
            ll_rootview.setAlpha(0.55f);
            helper.setGone(R.id.imv_dayang,true);
       }else {
            ll_rootview.setAlpha(1f);
            helper.setGone(R.id.imv_dayang,false);
       }
         }
}
