/*
 * Shows an order's progress as a timeline of stage rows in a centered dialog, each row paired with
 * a time label. The constructor inflates the layout, sizes the window and looks up every row and
 * label, so setData can be called as soon as the dialog exists. setData reads the status string
 * and delivery pattern, hides the rows for stages the order has not reached or that do not apply,
 * then calls setTimeData, which fills all nine time labels whatever their visibility. Rows are
 * only ever hidden here, never made visible, so a second setData call on the same instance cannot
 * bring back a row an earlier call hid.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.TimeRecordBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class OrderTrackDialog extends Dialog {
    /**
     * The eight stage rows that setData may hide; any row it does not hide keeps the visibility
     * the layout gives it.
     */
    private LinearLayout llpaysuccess;//付款成功
    private LinearLayout llshoporder;//接收商家订单
    private LinearLayout llriderorder;//接收骑手单
    private LinearLayout llridershop;//骑手到店
    private LinearLayout llridertake;//骑手取货
    private LinearLayout llgoodsdelivery;//商品送达
    private LinearLayout llordersuccess;//订单完成
    private LinearLayout llordercancel;//订单取消

    /**
     * The create-time label has no matching row field, so setData never hides it; setTimeData
     * fills it like the others.
     */
    private TextView tvcreatetime;
    private TextView tvpaytime;//付款时间
    private TextView tvshopordertime;//接收商家订单时间
    private TextView tvriderordertime;//接收骑手订单时间
    private TextView tvridershoptime;//骑手到店时间
    private TextView tvridertaketime;//骑手取货时间
    private TextView tvgoodsdeliverytime;//商品送达时间
    private TextView tvordersuccesstime;//完成时间
    private TextView tvordercanceltime;//取消时间
    /**
     * Its text changes only to a fixed string when the delivery pattern is 3 and the status is 5,
     * 6 or 7, or the status is 8 after 5; otherwise it keeps the layout's text.
     */
    private TextView tvDelivery;


    private Context context;

    /**
     * The layout must be set before setView and initView, because initView's findViewById calls
     * search this content; without it each lookup returns null and setData would fail on the first
     * row.
     */
    public OrderTrackDialog(@NonNull Context mContext) {
        super(mContext, R.style.DirectPurchaseDialogStyle);
        setContentView(R.layout.dialog_order_track);
        context = mContext;
        setView();
        initView();
    }

    /**
     * Sets 80-pixel left and right padding on the decor view; with the width at MATCH_PARENT the
     * dialog spans the screen width less those two margins, and its height follows its content.
     */
    private void setView() {
        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        //去掉Dialog顶部默认的padding
        mWindow.getDecorView().setPadding(80, 0, 80, 0);
        //设置Dialog的宽高
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
    }

    private void initView() {
        llordercancel = (LinearLayout) findViewById(R.id.ll_order_cancel);
        tvordercanceltime = (TextView) findViewById(R.id.tv_order_cancel_time);
        llordersuccess = (LinearLayout) findViewById(R.id.ll_order_success);
        tvordersuccesstime = (TextView) findViewById(R.id.tv_order_success_time);
        llgoodsdelivery = (LinearLayout) findViewById(R.id.ll_goods_delivery);
        tvgoodsdeliverytime = (TextView) findViewById(R.id.tv_goods_delivery_time);
        llridertake = (LinearLayout) findViewById(R.id.ll_rider_take);
        tvridertaketime = (TextView) findViewById(R.id.tv_rider_take_time);
        llridershop = (LinearLayout) findViewById(R.id.ll_rider_shop);
        tvridershoptime = (TextView) findViewById(R.id.tv_rider_shop_time);
        llriderorder = (LinearLayout) findViewById(R.id.ll_rider_order);
        tvriderordertime = (TextView) findViewById(R.id.tv_rider_order_time);
        llshoporder = (LinearLayout) findViewById(R.id.ll_shop_order);
        tvshopordertime = (TextView) findViewById(R.id.tv_shop_order_time);
        llpaysuccess = (LinearLayout) findViewById(R.id.ll_pay_success);
        tvpaytime = (TextView) findViewById(R.id.tv_pay_time);

        tvcreatetime = (TextView) findViewById(R.id.tv_create_time);
        tvDelivery = (TextView) findViewById(R.id.tv_delivery);
    }

    /**
     * Maps the status to the rows to hide: each status case hides every row after the latest stage
     * reached. The delivery pattern trims further: 3 hides the rider-accept and rider-at-shop
     * rows, and 0, checked only for statuses 6, 7 and 8, hides all four rider and delivery rows. A
     * null status makes the string switch throw NullPointerException.
     */
    public void setData(TimeRecordBean data) {
        switch (data.getStatus()) {
            case "0"://待付款
                llpaysuccess.setVisibility(View.GONE);
                llshoporder.setVisibility(View.GONE);
                llriderorder.setVisibility(View.GONE);
                llridershop.setVisibility(View.GONE);
                llridertake.setVisibility(View.GONE);
                llgoodsdelivery.setVisibility(View.GONE);
                llordersuccess.setVisibility(View.GONE);
                llordercancel.setVisibility(View.GONE);
                setTimeData(data);
                break;
            case "1"://待接单
                llshoporder.setVisibility(View.GONE);
                llriderorder.setVisibility(View.GONE);
                llridershop.setVisibility(View.GONE);
                llridertake.setVisibility(View.GONE);
                llgoodsdelivery.setVisibility(View.GONE);
                llordersuccess.setVisibility(View.GONE);
                llordercancel.setVisibility(View.GONE);
                setTimeData(data);
                break;
            case "2"://商家已接单
                llriderorder.setVisibility(View.GONE);
                llridershop.setVisibility(View.GONE);
                llridertake.setVisibility(View.GONE);
                llgoodsdelivery.setVisibility(View.GONE);
                llordersuccess.setVisibility(View.GONE);
                llordercancel.setVisibility(View.GONE);
                setTimeData(data);
                break;
            case "3"://骑手已接单
                // Worked case: status "3" with pattern 3 hides the rider-accept row and every row
                // after it, leaving the pay and shop-accept rows; with any other pattern the
                // rider-accept row stays as well.
                if (data.getDeli_pattern() == 3) {//商家自配送
                    llriderorder.setVisibility(View.GONE);
                }
                llridershop.setVisibility(View.GONE);
                llridertake.setVisibility(View.GONE);
                llgoodsdelivery.setVisibility(View.GONE);
                llordersuccess.setVisibility(View.GONE);
                llordercancel.setVisibility(View.GONE);
                setTimeData(data);
                break;
            case "4"://骑手已到店
                if (data.getDeli_pattern() == 3) {//商家自配送
                    llriderorder.setVisibility(View.GONE);
                    llridershop.setVisibility(View.GONE);
                }
                llridertake.setVisibility(View.GONE);
                llgoodsdelivery.setVisibility(View.GONE);
                llordersuccess.setVisibility(View.GONE);
                llordercancel.setVisibility(View.GONE);
                setTimeData(data);
                break;
            case "5"://骑手已取货
                if (data.getDeli_pattern() == 3) {//商家自配送
                    llriderorder.setVisibility(View.GONE);
                    llridershop.setVisibility(View.GONE);
                    tvDelivery.setText("商家配送中");
                }
                // Unlike statuses 3 and 4, the rider-pickup row stays visible here, even for
                // pattern 3.
                llgoodsdelivery.setVisibility(View.GONE);
                llordersuccess.setVisibility(View.GONE);
                llordercancel.setVisibility(View.GONE);
                setTimeData(data);
                break;
            // Status 6 also hides the completed row, which status 7 keeps visible; both hide the
            // cancel row.
            case "6"://商家已送达
                llordersuccess.setVisibility(View.GONE);//订单完成
                llordercancel.setVisibility(View.GONE);//订单取消
                // Pattern 0 leaves only the pay and shop-accept rows; pattern 3 hides just the two
                // rider rows, so the pickup and delivery rows still show.
                if (data.getDeli_pattern() == 0) {//到店自取
                    llriderorder.setVisibility(View.GONE);
                    llridershop.setVisibility(View.GONE);
                    llridertake.setVisibility(View.GONE);
                    llgoodsdelivery.setVisibility(View.GONE);
                }else if (data.getDeli_pattern() == 3) {//商家自配送
                    llriderorder.setVisibility(View.GONE);
                    llridershop.setVisibility(View.GONE);
                    tvDelivery.setText("商家配送中");
                }
                setTimeData(data);
                break;
            case "7"://已完成
                llordercancel.setVisibility(View.GONE);//订单取消
                // For pattern 0 the visible rows end up as pay, shop-accept and completed.
                if (data.getDeli_pattern() == 0) {//到店自取
                    llriderorder.setVisibility(View.GONE);
                    llridershop.setVisibility(View.GONE);
                    llridertake.setVisibility(View.GONE);
                    llgoodsdelivery.setVisibility(View.GONE);
                }else if (data.getDeli_pattern() == 3) {//商家自配送
                    llriderorder.setVisibility(View.GONE);
                    llridershop.setVisibility(View.GONE);
                    tvDelivery.setText("商家配送中");
                }
                setTimeData(data);
                break;
            // The cancel row is never hidden in this branch; the other rows follow the status the
            // order had before cancelling, using the same cut-offs as live statuses 0 to 5.
            case "8"://已取消
                String cancel_before_status = data.getCancel_before_status();
                // A null previous status throws NullPointerException here; a value outside "0" to
                // "5", such as "6", reaches default and hides nothing before the pattern check
                // below.
                switch (cancel_before_status) {//取消订单前状态
                    case "0"://未付款
                        llpaysuccess.setVisibility(View.GONE);//付款成功
                        llshoporder.setVisibility(View.GONE);//接收商家订单
                        llriderorder.setVisibility(View.GONE);//接收骑手单
                        llridershop.setVisibility(View.GONE);//骑手到店
                        llridertake.setVisibility(View.GONE);//骑手取货
                        llgoodsdelivery.setVisibility(View.GONE);//商品送达
                        llordersuccess.setVisibility(View.GONE);//订单完成
                        break;
                    case "1"://待接单
                        llshoporder.setVisibility(View.GONE);
                        llriderorder.setVisibility(View.GONE);
                        llridershop.setVisibility(View.GONE);
                        llridertake.setVisibility(View.GONE);
                        llgoodsdelivery.setVisibility(View.GONE);
                        llordersuccess.setVisibility(View.GONE);
                        break;
                    case "2"://商家已接单
                        llriderorder.setVisibility(View.GONE);
                        llridershop.setVisibility(View.GONE);
                        llridertake.setVisibility(View.GONE);
                        llgoodsdelivery.setVisibility(View.GONE);
                        llordersuccess.setVisibility(View.GONE);
                        break;
                    case "3"://骑手已接单
                        if (data.getDeli_pattern() == 3) {//商家自配送
                            llriderorder.setVisibility(View.GONE);
                        }
                        llridershop.setVisibility(View.GONE);
                        llridertake.setVisibility(View.GONE);
                        llgoodsdelivery.setVisibility(View.GONE);
                        llordersuccess.setVisibility(View.GONE);
                        break;
                    case "4"://骑手已到店
                        if (data.getDeli_pattern() == 3) {//商家自配送
                            llriderorder.setVisibility(View.GONE);
                            llridershop.setVisibility(View.GONE);
                        }
                        llridertake.setVisibility(View.GONE);
                        llgoodsdelivery.setVisibility(View.GONE);
                        llordersuccess.setVisibility(View.GONE);
                        break;
                    case "5"://骑手已取货
                        if (data.getDeli_pattern() == 3) {//商家自配送
                            llriderorder.setVisibility(View.GONE);
                            llridershop.setVisibility(View.GONE);
                            tvDelivery.setText("商家配送中");
                        }
                        llgoodsdelivery.setVisibility(View.GONE);
                        llordersuccess.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // Runs after the inner switch for every previous status. Example: previous status
                // "2" with pattern 0 ends with only the pay, shop-accept and cancel rows visible.
                if (data.getDeli_pattern() == 0) {//到店自取
                    llriderorder.setVisibility(View.GONE);
                    llridershop.setVisibility(View.GONE);
                    llridertake.setVisibility(View.GONE);
                    llgoodsdelivery.setVisibility(View.GONE);
                }
                setTimeData(data);
                break;
            // Any other status returns without calling setTimeData, so the labels keep the
            // layout's text or an earlier call's text.
            default:
                break;
        }
    }

    /**
     * Fills all nine labels on every call, including labels inside hidden rows, each raw field
     * passing through ConverterUtil.getLong and then TimeUtils.timeFormart_mine.
     */
    private void setTimeData(TimeRecordBean data) {
        tvcreatetime.setText(TimeUtils.timeFormart_mine(ConverterUtil.getLong(data.getCreatetime())));
        tvpaytime.setText(TimeUtils.timeFormart_mine(ConverterUtil.getLong(data.getPaytime())));
        tvshopordertime.setText(TimeUtils.timeFormart_mine(ConverterUtil.getLong(data.getShop_time_meet())));
        tvriderordertime.setText(TimeUtils.timeFormart_mine(ConverterUtil.getLong(data.getRider_time_meet())));
        tvridershoptime.setText(TimeUtils.timeFormart_mine(ConverterUtil.getLong(data.getRider_time_reach())));
        tvridertaketime.setText(TimeUtils.timeFormart_mine(ConverterUtil.getLong(data.getRider_time_take())));
        tvgoodsdeliverytime.setText(TimeUtils.timeFormart_mine(ConverterUtil.getLong(data.getRider_expect_time())));
        tvordersuccesstime.setText(TimeUtils.timeFormart_mine(ConverterUtil.getLong(data.getRider_expect_time())));
        tvordercanceltime.setText(TimeUtils.timeFormart_mine(ConverterUtil.getLong(data.getCanceltime())));
    }
}
