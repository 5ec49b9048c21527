/*
 * Binds the order list. Each row shows the shop logo and name, a status label and color derived
 * from status and cancel_status, and up to three shop discounts in a nested horizontal list. It
 * also shows a goods summary and a button bar chosen by order state. Every button and tappable
 * area forwards a numeric action code plus shop id, order id and status to the single
 * OnClickedListener. The host activity supplies that listener through setOnClickedListener.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.MyOrdersBean;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：全部订单
 */
public class OrderInfoAdapter extends BaseQuickAdapter<MyOrdersBean.ListBean.RowsBean, BaseViewHolder> {
    /**
     * Reassigned on each bind to the discounts shown in that row: either a copy of the first three
     * entries or the order's own list.
     */
    List<MyOrdersBean.ListBean.RowsBean.ShopPrefListBean> listBeans = new ArrayList<>();
    /**
     * Receives all row clicks; while it is null, clicks do nothing.
     */
    private OnClickedListener mOnClickListener;
    private double latitue, longitude;

    public OrderInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setInfo(double latitue, double longitude) {
        this.latitue = latitue;
        this.longitude = longitude;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyOrdersBean.ListBean.RowsBean item) {
        ImageView ivCoverPic = helper.getView(R.id.imv_pic);
        // The logo URL is stored as a tag and then compared. The load is therefore skipped only
        // when the logo is null and the tag reads back null.
        ivCoverPic.setTag(R.id.imv_pic, item.getShop_info().getLogo());

        if (ivCoverPic.getTag(R.id.imv_pic) != null && ivCoverPic.getTag(R.id.imv_pic).equals(item.getShop_info().getLogo()))
            GlideUtils.getInstance().loadImage(mContext, ivCoverPic, item.getShop_info().getLogo(), R.drawable.icon_login_default);
        helper.setText(R.id.tv_shop_name, item.getShop_info().getName());


        /**
         *  订单取消 退款状态，0：不处理，1：需要退款，2：已退款, 3: 手动退, 4: 手动已退
         */
        if (item.getCancel_status().equals("1") || item.getCancel_status().equals("3")) {
            if (ConverterUtil.getInteger(item.getStatus()) >= 6) {
                helper.setText(R.id.tv_order_status, item.getStatus_name());
            } else {
                helper.setText(R.id.tv_order_status, "退款中");
            }
        } else if (item.getCancel_status().equals("2") || item.getCancel_status().equals("4")) {
            helper.setText(R.id.tv_order_status, "退款成功");
        } else {
            helper.setText(R.id.tv_order_status, item.getStatus_name());
        }
        // The color checks run in order. A status 8 order with refund state 2 or 4 keeps
        // colorFA8C16, other status 7 or 8 orders use color_666, and everything else uses
        // colorFA8C16.
        if (item.getStatus().equals("8") && (item.getCancel_status().equals("2") || item.getCancel_status().equals("4"))) {
            helper.setTextColor(R.id.tv_order_status, ValuesUtil.getColorResources(mContext, R.color.colorFA8C16));
        } else if (item.getStatus().equals("7") || item.getStatus().equals("8")) {
            helper.setTextColor(R.id.tv_order_status, ValuesUtil.getColorResources(mContext, R.color.color_666));
        } else {
            helper.setTextColor(R.id.tv_order_status, ValuesUtil.getColorResources(mContext, R.color.colorFA8C16));
        }
        //我的订单店铺优惠券
        RecyclerView mRecyclerView = helper.itemView.findViewById(R.id.mRecyclerView);
        // 每行使用自己的列表，避免各行共用或清空订单数据
        listBeans = new ArrayList<>();
        // With more than three discounts, tv_shop_table is shown and only the first three are
        // copied. Otherwise the label is hidden and the order's list, which may be null, goes
        // straight to the nested adapter.
        if (item.getShop_pref_list() != null && item.getShop_pref_list().size() > 3) {
            helper.setGone(R.id.tv_shop_table, true);
            for (int i = 0; i < 3; i++) {
                listBeans.add(item.getShop_pref_list().get(i));
            }

        } else {
            helper.setGone(R.id.tv_shop_table, false);
            listBeans = item.getShop_pref_list();
        }
        // A new nested adapter and horizontal layout manager are built on every bind. Nested
        // scrolling is off so the inner list does not take scroll gestures from the outer list.
        final OrderDiscountsAdapter discountsAdapter = new OrderDiscountsAdapter(R.layout.item_order_discounts);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(discountsAdapter);
        discountsAdapter.setNewData(listBeans);

        // The summary is the goods name, then 等, the total count and 件商品. The total shown is
        // balance_discounts_price.
        helper.setText(R.id.tv_goods_info, item.getGoods_name() + "等" + item.getTotal_num() + "件商品");
        helper.setText(R.id.tv_goods_total, item.getBalance_discounts_price());
        // Branches are tested in order and the first match decides the buttons. Status 0 shows
        // cancel and pay, status 1 with cancel status 0 shows cancel only, and status 1 in any
        // other cancel state shows refund detail only.
        if (item.getStatus().equals("0")) {
            helper.setGone(R.id.ll_btn, true);
            helper.setGone(R.id.tv_btncancel, true);
            helper.setGone(R.id.tv_btnpay, true);
            helper.setGone(R.id.tv_btnrefund, false);
            helper.setGone(R.id.tv_btnrefunddetail, false);
            helper.setGone(R.id.tv_btnevaluation, false);
        } else if (item.getStatus().equals("1") && item.getCancel_status().equals("0")) {
            helper.setGone(R.id.ll_btn, true);
            helper.setGone(R.id.tv_btncancel, true);
            helper.setGone(R.id.tv_btnpay, false);
            helper.setGone(R.id.tv_btnrefund, false);
            helper.setGone(R.id.tv_btnrefunddetail, false);
            helper.setGone(R.id.tv_btnevaluation, false);


        } else if (item.getStatus().equals("1") && !item.getCancel_status().equals("0")) {
            helper.setGone(R.id.ll_btn, true);
            helper.setGone(R.id.tv_btncancel, false);
            helper.setGone(R.id.tv_btnpay, false);
            helper.setGone(R.id.tv_btnrefund, false);
            helper.setGone(R.id.tv_btnrefunddetail, true);
            helper.setGone(R.id.tv_btnevaluation, false);


        } else if ((item.getStatus().equals("2") || item.getStatus().equals("3") || item.getStatus().equals("4") || item.getStatus().equals("5") || item.getStatus().equals("7") || item.getStatus().equals("8")) && (item.getCancel_status().equals("0") || item.getCancel_status().equals("5"))) {
            // Statuses 2 to 5, 7 and 8 with cancel status 0 or 5 hide the whole button bar.
            helper.setGone(R.id.ll_btn, false);
        } else if (item.getStatus().equals("6")) {
            // Any status 6 order reaches this branch and shows only the evaluation button.
            helper.setGone(R.id.ll_btn, true);
            helper.setGone(R.id.tv_btncancel, false);
            helper.setGone(R.id.tv_btnpay, false);
            helper.setGone(R.id.tv_btnrefund, false);
            helper.setGone(R.id.tv_btnrefunddetail, false);
            helper.setGone(R.id.tv_btnevaluation, true);
        } else if (item.getCancel_status().equals("1") || item.getCancel_status().equals("2") || item.getCancel_status().equals("3") || item.getCancel_status().equals("4")) {
            // Remaining orders in refund states 1 to 4 show refund detail. When no branch matches,
            // the recycled row keeps the button visibility from its previous binding.
            helper.setGone(R.id.ll_btn, true);
            helper.setGone(R.id.tv_btncancel, false);
            helper.setGone(R.id.tv_btnpay, false);
            helper.setGone(R.id.tv_btnrefund, false);
            helper.setGone(R.id.tv_btnrefunddetail, true);
            helper.setGone(R.id.tv_btnevaluation, false);
        }

        // Action codes sent to onIntent are 1 pay, 2 cancel, 3 evaluate, 4 refund detail, 5 order
        // body and 6 shop header. Each listener captures the item bound at that moment.
        helper.setOnClickListener(R.id.tv_btnpay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onIntent(1, item.getShop_info().getId(), item.getId(), item.getStatus());
                }
            }
        });
        helper.setOnClickListener(R.id.tv_btncancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onIntent(2, item.getShop_info().getId(), item.getId(), item.getStatus());
                }
            }
        });
        helper.setOnClickListener(R.id.tv_btnevaluation, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onIntent(3, item.getShop_info().getId(), item.getId(), item.getStatus());
                }
            }
        });
        helper.setOnClickListener(R.id.tv_btnrefunddetail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onIntent(4, item.getShop_info().getId(), item.getId(), item.getStatus());
                }
            }
        });

        helper.setOnClickListener(R.id.ll_order, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onIntent(5, item.getShop_info().getId(), item.getId(), item.getStatus());
                }
            }
        });

        helper.setOnClickListener(R.id.ll_shop, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onIntent(6, item.getShop_info().getId(), item.getId(), item.getStatus());
                }
            }
        });

    }


    /**
     * 订单点击
     */
    public interface OnClickedListener {
        /**
         * type is one of the action codes 1 to 6 set in convert; the three strings come from the
         * clicked row's order.
         */
        void onIntent(int type, String shopid, String orderid, String status);
    }

    /**
     * 设置订单点击
     */
    public void setOnClickedListener(OnClickedListener onClickListener) {
        // Replaces any earlier listener; rows bound before this call pick it up on click because
        // the handlers read the field when tapped.
        this.mOnClickListener = onClickListener;
    }
}
