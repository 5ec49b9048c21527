/*
 * Binds cash coupon rows, writing price, name, validity span and minimum spend as text. The
 * button's label and background show whether the coupon has been claimed. A tap on the button only
 * forwards the coupon to OnReceiveCouponListener. The claimed look changes only when the caller
 * updates is_receive and the row is bound again.
 */
package com.dorvefen.reader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.CouponListBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class CashCouponAdapter extends BaseQuickAdapter<CouponListBean.DataBean, BaseViewHolder> {

    /**
     * Public, so it can be set directly as well as through setOnReceiveCouponListener; while it is
     * null, taps do nothing.
     */
    public OnReceiveCouponListener listener;

    public interface OnReceiveCouponListener {

        void onReceiveCoupon(CouponListBean.DataBean data);

    }


    public CashCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.DataBean item) {


        // The price goes through ConverterUtil.getInteger before display, so the row shows it as
        // an integer.
        helper.setText(R.id.tv_price, String.valueOf(ConverterUtil.getInteger(item.getPrice())));
        helper.setText(R.id.tv_name, item.getName());
        String start_time = TimeUtils.timeFormart_s(ConverterUtil.getLong(item.getStart_time()));
        String end_time = TimeUtils.timeFormart_s(ConverterUtil.getLong(item.getEnd_time()));
        // Keeps only the first 11 characters of each formatted time and joins the two with 至 into
        // one span.
        helper.setText(R.id.tv_time, start_time.substring(0, 11) + "至" + end_time.substring(0, 11));
        helper.setText(R.id.tv_fullprice, "满" + item.getFull_price() + "可用");
        TextView tv_button = helper.getView(R.id.tv_button);

        // An is_receive of 0 means unclaimed; any other value gets the claimed label and the other
        // background.
        if (item.getIs_receive() == 0) {
            // Sets the layout's label again, as a recycled holder may still show "已领取".
            tv_button.setText(R.string.shop_coupon_receive);
            tv_button.setBackgroundResource(R.drawable.add_cashcoupon_check);
        } else {
            tv_button.setText("已领取");
            tv_button.setBackgroundResource(R.drawable.add_cashcoupon_nocheck);

        }

        // The listener is read at tap time, so one registered after binding is still used.
        helper.getView(R.id.tv_button).setOnClickListener(v -> {

            if (listener != null) {
                listener.onReceiveCoupon(item);
            }


        });
    }

    public void setOnReceiveCouponListener(OnReceiveCouponListener listener) {

        this.listener = listener;
    }


}
