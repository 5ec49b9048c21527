/*
 * Binds a followed shop into a row: logo, name, monthly sales, star score, three price lines, four
 * badges driven by "0"-or-other string flags, delivery time, distance and an open-or-closed state.
 * The badges use setVisible, which keeps the badge's space when hidden. The closed marker uses
 * setGone and is paired with a whole-row alpha change.
 */
package com.dorvefen.reader.ui.adapter.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.MyFollowBean;
import com.dorvefen.reader.widget.StarRatingView;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

/**
 * 我的关注
 */
public class MyFollowListAdapter extends BaseQuickAdapter<MyFollowBean.RowsBean, BaseViewHolder> {

    public MyFollowListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowBean.RowsBean item) {

        ImageView ivCoverPic = helper.getView(R.id.imv_logo);
        // The logo URL is stored as a view tag under the logo id and then read back. The load runs
        // only when that tag is non-null, so a null logo issues no load. Otherwise Glide loads the
        // logo with shop_item_null as the placeholder.
        ivCoverPic.setTag(R.id.imv_logo, item.getLogo());

        if (ivCoverPic.getTag(R.id.imv_logo) != null) {
            if (ivCoverPic.getTag(R.id.imv_logo).equals(item.getLogo())) {
                GlideUtils.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.imv_logo), item.getLogo(), R.drawable.shop_item_null);
            }
        }
        helper.setText(R.id.tv_name, item.getName());
        // 月售 ("monthly sales") is put directly before the raw sale count.
        helper.setText(R.id.tv_on_sale_num, "月售" + item.getSale_num());
        //分数
        StarRatingView srv_ratable = helper.getView(R.id.srv_ratable);
        // The score is doubled before it reaches the star view, so 3 sets a rate of 6.
        srv_ratable.setRate(ConverterUtil.getInteger(item.getScore()) * 2);

        // The values are shown as given, after the labels for minimum order, delivery fee and
        // per-person price with a ¥ sign.
        helper.setText(R.id.tv_deli_price_start, "起送¥" + item.getDeli_price_start());
        helper.setText(R.id.tv_deli_price, "配送¥" + item.getDeli_price());
        helper.setText(R.id.tv_avg_price, "人均¥" + item.getAvg_price());


        // Each badge is hidden only when its flag is exactly "0". setVisible(false) makes it
        // INVISIBLE rather than GONE, so the row keeps its layout. A null flag throws on equals.
        if (item.getIs_pref().equals("0")) {
            helper.setVisible(R.id.tv_is_pref, false);
        } else {
            helper.setVisible(R.id.tv_is_pref, true);
        }
        if (item.getIs_coupons().equals("0")) {
            helper.setVisible(R.id.tv_is_coupons, false);
        } else {
            helper.setVisible(R.id.tv_is_coupons, true);
        }

        if (item.getIs_eat().equals("0")) {
            helper.setVisible(R.id.tv_is_eat, false);
        } else {
            helper.setVisible(R.id.tv_is_eat, true);
        }

        if (item.getIs_take().equals("0")) {
            helper.setVisible(R.id.tv_is_take, false);
        } else {
            helper.setVisible(R.id.tv_is_take, true);
        }

        // The delivery icon follows is_take, the same flag as the badge above, so the two always
        // share visibility.
        if (item.getIs_take().equals("0")) {
            helper.setVisible(R.id.imv_is_deli, false);
        } else {
            helper.setVisible(R.id.imv_is_deli, true);
        }

        // Delivery time and distance are shown raw, with "minutes" (分钟) and "km" appended.
        helper.setText(R.id.tv_deli_time, item.getDeli_time() + "分钟");
        helper.setText(R.id.tv_distance, item.getDistance() + "km");

        LinearLayout ll_rootview=helper.getView(R.id.ll_rootview);


        // An is_work of 0 fades the whole row to 0.55 and shows imv_dayang. The else branch
        // restores full opacity and hides the marker, which keeps a reused holder from staying
        // faded after a closed shop.
        if(item.getIs_work()==0){
            ll_rootview.setAlpha(0.55f);
            helper.setGone(R.id.imv_dayang,true);

        }else{
            ll_rootview.setAlpha(1f);
            helper.setGone(R.id.imv_dayang,false);

        }
    }
}
