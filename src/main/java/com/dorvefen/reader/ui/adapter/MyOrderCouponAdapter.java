/*
 * Binds the coupon list. Each row shows the discount amount, the order scenes in brackets before
 * the shop name, a validity period, a spending threshold and a category tip. Unless couponType is
 * "2", each row also gets a choose icon. Its click handler flips the item's chosen flag and then
 * rebinds every row. The three scan methods read the chosen flags across the whole data list so
 * the handler can apply its stacking rules: a threshold coupon stands alone, while zero-threshold
 * coupons stack up to the cap set by setCouponUseNum.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.MyOrderCouponBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.ToastUtils;

import java.util.List;

/**
 * 功能：我的优惠券列表
 */
public class MyOrderCouponAdapter extends BaseQuickAdapter<MyOrderCouponBean.RowsBean, BaseViewHolder> {
    /**
     * Cap on how many coupons may be chosen in total when a zero-threshold coupon is added. It
     * stays 0 until setCouponUseNum is called, and at 0 no zero-threshold coupon can be chosen.
     */
    private int coupons_use_num = 0;
    /**
     * Mode string; the value "2" hides both the validity period and the choose icon on every row.
     */
    private String couponType;

    public MyOrderCouponAdapter(int layoutResId, String type) {
        super(layoutResId);
        this.couponType = type;
    }

    public void setCouponUseNum(int coupons_use_num) {
        this.coupons_use_num = coupons_use_num;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyOrderCouponBean.RowsBean item) {
        helper.setText(R.id.tv_price, ConverterUtil.getInteger(item.getPrice()) + "");//减多少
        String type = "【";
        // Scene is a comma list of codes. For "1,3" the loop builds "【外卖+堂食+", then the trailing
        // plus is cut and the closing bracket added. Unrecognised codes are skipped, and if no
        // code matches, the prefix is empty.
        String[] sourceStrArray = item.getScene().split(",");
        for (int i = 0; i < sourceStrArray.length; i++) {
            if (sourceStrArray[i].equals("1")) {
                type += "外卖+";
            }
            if (sourceStrArray[i].equals("2")) {
                type += "到店自取+";
            }
            if (sourceStrArray[i].equals("3")) {
                type += "堂食+";
            }
        }
        if (!type.equals("【")) {
            type = type.substring(0, type.length() - 1);
            type = type + "】";
        } else {
            type = "";
        }
        helper.setText(R.id.tv_name, type + item.getShop_name());

        String startTime = TimeUtils.timeFormart_s(ConverterUtil.getLong(item.getStart_time()));
        String endTime = TimeUtils.timeFormart_s(ConverterUtil.getLong(item.getEnd_time()));
        // Each formatted time must be at least 11 characters long, or substring throws.
        helper.setText(R.id.tv_time, startTime.substring(0, 11) + "至" + endTime.substring(0, 11));
        if (item.getFull_price() == 0) {
            helper.setText(R.id.tv_fullprice, "无门槛");
        } else {
            helper.setText(R.id.tv_fullprice, "满" + item.getFull_price() + "可用");
        }
        // Only type "1" coupons show the tip. A cat_id of "0" shows the store-wide label, and any
        // other id shows the category name.
        if (item.getType().equals("1")) {
            helper.setVisible(R.id.tv_tip, true);
            if (item.getCat_id().equals("0")) {
                helper.setText(R.id.tv_tip, "【全场通用】");
            } else {
                helper.setText(R.id.tv_tip, "仅限【" + item.getCat_name() + "】");
            }
        } else {
            helper.setGone(R.id.tv_tip, false);
        }
        // setGone with true makes the view visible, so the time shows for every mode except "2".
        if (!couponType.equals("2")) {
            helper.setGone(R.id.tv_time, true);
        } else {
            helper.setGone(R.id.tv_time, false);
        }
        if (!couponType.equals("2")) {
            helper.setGone(R.id.imv_choose, true);
            // 设置图片
            if (item.isIschoose()) {
                helper.setBackgroundRes(R.id.imv_choose, R.drawable.create_order_choose);
            } else {
                helper.setBackgroundRes(R.id.imv_choose, R.drawable.create_order_nochoose);
            }
            ImageView imv_choose = (ImageView) helper.getView(R.id.imv_choose);
            // The listener is reattached on each bind and captures this row's item.
            // notifyDataSetChanged rebinds all rows so every icon matches the new choices.
            imv_choose.setOnClickListener(v -> {
                if(item.isIschoose()){
                    item.setIschoose(false);
                    notifyDataSetChanged();
                    return;
                }else {
                    // A threshold coupon is refused when any chosen coupon has a zero threshold or
                    // any chosen coupon has a threshold above zero. In practice it can only be
                    // chosen alone.
                    if(item.getFull_price() > 0){
                        if(getIsFull()||getIsKanFull()){
                            ToastUtils.showShort("不是无门槛券不能叠加");
                        }else{
                            item.setIschoose(true);
                            notifyDataSetChanged();
                        }
                    }else{
                        if(getIsKanFull()){
                            ToastUtils.showShort("不是无门槛券不能叠加");
                        }else{
                            // The count includes every chosen coupon, not only zero-threshold
                            // ones. With a cap of 2 and two already chosen, 2+1 exceeds 2, so the
                            // toast is shown instead.
                            if(getChooseCount()+1<=coupons_use_num){
                                item.setIschoose(true);
                                notifyDataSetChanged();
                            }else{
                                ToastUtils.showShort("无门槛券最多可叠加%"+coupons_use_num+"张");
                            }
                        }
                    }
                }
            });
        } else {
            helper.setGone(R.id.imv_choose, false);
        }
    }

    /**
     * True when at least one chosen coupon has a zero threshold; an empty list gives false.
     */
    public boolean getIsFull(){
        boolean isfull = false;
        List<MyOrderCouponBean.RowsBean> couponsCheckeds = getData();
        for(MyOrderCouponBean.RowsBean rowsBean:couponsCheckeds){
            if(rowsBean.isIschoose() && rowsBean.getFull_price() == 0){
                isfull = true;
            }
        }
        return isfull;
    }

    /**
     * Number of chosen coupons across the whole data list, recounted on each call.
     */
    public int getChooseCount(){
        int count = 0;
        List<MyOrderCouponBean.RowsBean> couponsCheckeds = getData();
        for(MyOrderCouponBean.RowsBean rowsBean:couponsCheckeds){
            if(rowsBean.isIschoose()){
                count += 1;
            }
        }
        return count;
    }

    /**
     * True when at least one chosen coupon has a threshold above zero; the handler uses it to keep
     * threshold coupons from stacking.
     */
    public boolean getIsKanFull(){
        boolean isfull = false;
        List<MyOrderCouponBean.RowsBean> couponsCheckeds = getData();
        for(MyOrderCouponBean.RowsBean rowsBean:couponsCheckeds){
            if(rowsBean.isIschoose() && rowsBean.getFull_price() > 0){
                isfull = true;
            }
        }
        return isfull;
    }
}
