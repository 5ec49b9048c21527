/*
 * Runs the confirm-order screen for pickup orders. When the host activity supplies the order data,
 * the screen fills in the goods list, the packaging-box total, the merchant discount, a default
 * pickup time and a tableware count, then works out the price totals. Chosen discounts are stored
 * as tags on their price TextViews. The total routines read those tags back, and the coupon ids
 * chosen are kept on the presenter. Creating an order gathers the tags, the phone number and the
 * coupon ids into one request and passes it to the registered listener. A small map shows the shop
 * and the user once location data arrives.
 */
package com.dorvefen.reader.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dorvefen.reader.R;
import com.dorvefen.reader.call.OnCreateOrderCallListener;
import com.dorvefen.reader.call.SendTimeListener;
import com.dorvefen.reader.data.entity.main.DialogSelectListBean;
import com.dorvefen.reader.data.entity.main.MyOrderCouponBean;
import com.dorvefen.reader.data.entity.main.home.OrderConfirmBean;
import com.dorvefen.reader.data.intent.CreateOrderBean;
import com.dorvefen.reader.dialog.PhoneEditDialog;
import com.dorvefen.reader.dialog.SelectSendTimeDialog;
import com.dorvefen.reader.dialog.TableNumberDialog;
import com.dorvefen.reader.mvp.contract.ShopGetContract;
import com.dorvefen.reader.mvp.presenter.ShopGetPresenter;
import com.dorvefen.reader.ui.activity.ConfirmTakeFoodActivity;
import com.dorvefen.reader.ui.activity.MyOrderCouponActivity;
import com.dorvefen.reader.ui.activity.RemarkOrderActivity;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.adapter.ConfirmGoodsListAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.utils.TimeUtils;
import com.dorvefen.reader.utils.Utils;
import com.dorvefen.reader.widget.MapContainer;
import com.dorvefen.reader.widget.MyScrollView;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.RegularUtils;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by ConfirmTakeFoodActivity, because getParentActivity casts the context to it.
 * Order type and order data are read from that activity's presenter, not from this fragment's own
 * presenter.
 */
public class ConfirmShopGetFragment extends BaseFragment<ShopGetPresenter> implements ShopGetContract.View, AMap.InfoWindowAdapter {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_all_Price)
    TextView tvAllPrice;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_send_text)
    TextView tvSendText;
    @BindView(R.id.tv_dingValue)
    TextView tvDingValue;
    @BindView(R.id.tv_package_coupon)
    TextView tvPackageCoupon;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.tv_pack_price)
    TextView tvPackPrice;
    @BindView(R.id.tv_pack_price_num)
    TextView tvPackPriceNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_discounts)
    TextView tvTotalDiscounts;
    @BindView(R.id.tv_all_jianPrice)
    TextView tvAllJianPrice;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.imv_agreement_self)
    ImageView imvAgreementSelf;
    @BindView(R.id.my_scroll)
    MyScrollView myScroll;
    @BindView(R.id.tv_table_number)
    TextView tvTableNumber;
    @BindView(R.id.ll_ziqu_information)
    LinearLayout llZiquInformation;
    /**
     * Created lazily by the first showLocationData call. It stays null until then, and later
     * location updates are ignored once it is set.
     */
    private AMap aMap;
    /**
     * Must be set through setOnCreateOrderCallListener before the create button can do anything,
     * since oncreateOrder calls it without a null check.
     */
    public OnCreateOrderCallListener createOrderCallListener;

    public static ConfirmShopGetFragment getInstance() {
        ConfirmShopGetFragment confirmShopGetFragment = new ConfirmShopGetFragment();
        return confirmShopGetFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView expects its host to forward lifecycle events. This call and the matching calls
        // in onResume, onPause, onDestroyView and onSaveInstanceState keep the map in step with
        // the fragment.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopget;
    }

    @Override
    protected ShopGetPresenter createPresenter() {
        return new ShopGetPresenter();
    }

    @Override
    protected void initView() {
        // Order type "2" hides the packaging row, the shop address, the map and the pickup block,
        // leaving the table-number row. Any other type hides only the table-number row.
        if (getParentActivity().getPresenter().order_type.equals("2")) {
            findViewById(R.id.rl_pack_view).setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            mapContainer.setVisibility(View.GONE);
            findViewById(R.id.ll_getview).setVisibility(View.GONE);
            //使线性布局有margin
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llZiquInformation.getLayoutParams();
            // Once the blocks around the pickup-information layout are hidden, these vertical
            // margins keep it spaced from its neighbours.
            layoutParams.topMargin = (int) ValuesUtil.getDimensResources(getContext(), R.dimen.x35);
            layoutParams.bottomMargin = (int) ValuesUtil.getDimensResources(getContext(), R.dimen.x35);
            llZiquInformation.setLayoutParams(layoutParams);
        } else {
            findViewById(R.id.rl_table_number).setVisibility(View.GONE);
        }
        // Sizes the map to 321dp wide with height in the ratio 264:642. For example, 963px wide
        // gives 963 * 264 / 642 = 396px high, with the integer division dropping any fraction.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
        params.width = Utils.dp2px(getContext(), 321);
        params.height = params.width * 264 / 642;
    }

    @Override
    protected void initListener() {
        // Gives the map container the scroll view to coordinate with, so that dragging the map and
        // scrolling the page can be told apart.
        mapContainer.setScrollView(myScroll);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showError(String s) {
        showToast(s);
    }

    /**
     * Entry point the host calls with the order data. It must run before any total or
     * order-creation method, because those read the tags and default values set here.
     */
    public void initData(OrderConfirmBean orderConfirmBean) {
        mPresenter.reFreshData(getContext(), orderConfirmBean);
        //自取信息
        tvAddress.setText(orderConfirmBean.getShop_info().getAddress());//商家地址
        tvUserTel.setText(orderConfirmBean.getUser_tel());//预留电话
        if (orderConfirmBean != null) {
            tvShopName.setText(orderConfirmBean.getShop_info().getName());
        }
        //商品列表
        ConfirmGoodsListAdapter confirmGoodsListAdapter = new ConfirmGoodsListAdapter(R.layout.item_goodslist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(confirmGoodsListAdapter);
        confirmGoodsListAdapter.setNewData(orderConfirmBean.getGoods_list());
        //打包盒
        double price = 0;
        int count = 0;
        // Packaging boxes are counted per unit bought. For example, 2 items at 1.0 and 1 item at
        // 0.5 show "x3" and "¥2.5". This sum is shown only; getOrderAllPrice adds the order's own
        // pack price instead.
        for (OrderConfirmBean.GoodsListBean goodsListBean : orderConfirmBean.getGoods_list()) {
            price = price + goodsListBean.getBuy_num() * goodsListBean.getPack_price();
            count = count + goodsListBean.getBuy_num();
        }
        tvPackPrice.setText("x" + count);
        tvPackPriceNum.setText("¥" + price);
        // A zero shop preference hides the discount row, but the tag is still set to 0 so that the
        // totals read a number rather than an old value.
        if (orderConfirmBean.getShop_pref_info().price == 0) {
            findViewById(R.id.rl_discounts).setVisibility(View.GONE);
            tvDiscounts.setTag(0);
        } else {
            findViewById(R.id.rl_discounts).setVisibility(View.VISIBLE);
            tvDiscounts.setText("-¥ " + orderConfirmBean.getShop_pref_info().price);
            tvDiscounts.setTag(orderConfirmBean.getShop_pref_info().price);
        }
        //自取时间
        String time = TimeUtils.timeFormart(ConverterUtil.getLong(getParentActivity().getPresenter().initSelfTimeInfo().get(0).getValue()));
        // Defaults the pickup time to the first option from initSelfTimeInfo and shows only the
        // last six characters of its formatted time. Tag 1 marks the first option.
        tvSendText.setText(time.substring(time.length() - 6, time.length()));
        tvSendText.setTag(1);
        // The tableware count defaults to one person, and oncreateOrder sends the tag as pack_num.
        tvDingValue.setText("1人");
        tvDingValue.setTag(1);
        // Totals are computed last, after every discount tag above has been set.
        getOrderAllPrice();
    }

    /**
     * Adds the merchant discount, red packet and voucher tags into one discount total and
     * subtracts it from the product price, clamped at zero, then adds the pack price. For example,
     * product 30, discounts 5 + 3 + 2 = 10, pack price 2 gives 30 - 10 + 2 = 22. If the discounts
     * are 40, the result is 0 + 2 = 2.
     */
    public void getOrderAllPrice() {
        //原价总价
        double price = 0;
        OrderConfirmBean orderConfirmBean = getParentActivity().getPresenter().orderConfirmBean;
        price = price + orderConfirmBean.getProduct_price();
        //优惠总价
        double full_price = 0;
        //商家优惠
        Object discouns = tvDiscounts.getTag();
        // Each tag is optional. A null tag counts as no discount, and non-null tags are parsed
        // from their string form.
        if (discouns != null) {
            full_price = full_price + ConverterUtil.getDouble(discouns.toString());
        }
        //红包
        Object repackage = tvRedPacket.getTag();
        if (repackage != null) {
            full_price = full_price + ConverterUtil.getDouble(repackage.toString());
        }

        //代金券
        Object packageCoupon = tvPackageCoupon.getTag();
        if (packageCoupon != null) {
            full_price = full_price + ConverterUtil.getDouble(packageCoupon.toString());
        }
        tvTotalDiscounts.setText("¥ " + full_price);
        tvTotalDiscounts.setTag(full_price);
        tvAllJianPrice.setText("已优惠¥ " + full_price);
        tvAllJianPrice.setTag(full_price);
        //价格
        double lastPrice = price - full_price;
        // Only the discounted goods price is floored at zero. The pack price is added afterwards,
        // so it is always charged in full.
        if (lastPrice < 0) {
            lastPrice = 0;
        }

        lastPrice = lastPrice + orderConfirmBean.getPack_price();
        tvTotalPrice.setText("¥ " + lastPrice);
        // The total-price tag is read again by onActivityResult to check a red packet's minimum
        // spend, so it has to be updated whenever a discount changes.
        tvTotalPrice.setTag(lastPrice);
        tvAllPrice.setText("¥ " + lastPrice);
        tvAllPrice.setTag(lastPrice);

    }


    /**
     * 设置创建订单监听器
     */
    public void setOnCreateOrderCallListener(OnCreateOrderCallListener orderCallListener) {
        // Stores the callback that receives the finished order request. The field is public and
        // may also be set directly.
        this.createOrderCallListener = orderCallListener;
    }

    /**
     * Returning null from both adapter methods leaves marker info windows to the map's default
     * handling.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    /**
     * One handler for every clickable row. Rows that open another screen use request codes 2, 3
     * and 4, which onActivityResult handles.
     */
    @OnClick({R.id.imv_agreement_self, R.id.tv_createOrder, R.id.rl_dingCount, R.id.rl_self_get, R.id.rl_edit_phone, R.id.ll_shop_daicoupon, R.id.ll_shop_redpackage, R.id.rl_remark, R.id.tv_self_Get, R.id.rl_table_number})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_self_Get:
                X5WebActivity.startActivity(getParentActivity(),
                        "http://www.app.example/wap/h5/page/agreement.html?type=2", "到店自取服务协议");
                break;
            case R.id.rl_table_number:
                //桌号
                TableNumberDialog tableNumberDialog = new TableNumberDialog(getContext());
                tableNumberDialog.setDualBtn("取消", "确认");
                // The entered table number goes both on screen and into the tag. oncreateOrder
                // reads only the tag, so a number that was never confirmed is not sent.
                tableNumberDialog.setSureListenter(text -> {
                    tvTableNumber.setText(text);
                    tvTableNumber.setTag(text);
                });
                tableNumberDialog.show();
                break;
            case R.id.tv_createOrder://生成订单

                // The pickup agreement check applies only to order type "1". If the agreement
                // image holds a false tag, a notice is shown and the break leaves the switch
                // before any order is created. With no tag at all, the check passes.
                if (getParentActivity().getPresenter().order_type.equals("1")) {
                    Object objectAgn = imvAgreementSelf.getTag();
                    if (objectAgn != null && !ConverterUtil.getBoolean(objectAgn.toString())) {
                        new MaterialDialog.Builder(getContext())
                                .title("到店自取服务协议")
                                .positiveColor(ValuesUtil.getColorResources(getContext(), R.color.colorF39800))
                                .negativeText("取消")
                                .content("您没有同意并接受到店自取协议，请先同意，才可提交订单？")
                                .negativeColor(ValuesUtil.getColorResources(getContext(), R.color.colorF39800))
                                .show();
                        break;
                    }
                }

                // Without a registered listener the click does nothing, because oncreateOrder
                // hands its result to that listener.
                if (createOrderCallListener != null) {
                    oncreateOrder();
                }
                break;
            case R.id.ll_shop_daicoupon:
                if (getParentActivity().getPresenter().orderConfirmBean != null) {
                    // Merchant vouchers cannot be combined with discounted goods. A single goods
                    // entry with is_discount 1 blocks the voucher picker and shows a toast
                    // instead.
                    boolean isdicount = false;
                    for (OrderConfirmBean.GoodsListBean goodsListBean : getParentActivity().getPresenter().orderConfirmBean.getGoods_list()) {
                        if (goodsListBean.getIs_discount() == 1) {
                            isdicount = true;
                            break;
                        }
                    }
                    if (isdicount) {
                        showToast("折扣商品与商家代金券不可同时使用");
                    } else {
                        Bundle coupon_dai = new Bundle();
                        coupon_dai.putString("shop_id", getParentActivity().getShopId());
                        coupon_dai.putString("scene", String.valueOf(getParentActivity().getPresenter().orderConfirmBean.getScene()));
                        coupon_dai.putString("type", String.valueOf(2));
                        // The voucher picker (type 2, request 2) receives the plain goods total
                        // with no discounts subtracted.
                        coupon_dai.putString("price", String.valueOf(getOrderPrice(false)));
                        startActivityForResult(MyOrderCouponActivity.class, coupon_dai, 2);
                    }

                }


                break;
            case R.id.ll_shop_redpackage:
                Bundle coupon_pack = new Bundle();
                coupon_pack.putString("shop_id", getParentActivity().getShopId());
                coupon_pack.putString("scene", String.valueOf(getParentActivity().getPresenter().orderConfirmBean.getScene()));
                coupon_pack.putString("type", String.valueOf(1));
                // The red packet picker (type 1, request 3) receives the goods total minus the
                // merchant discount and the current red packet. See getOrderPrice.
                coupon_pack.putString("price", String.valueOf(getOrderPrice(true)));
                startActivityForResult(MyOrderCouponActivity.class, coupon_pack, 3);
                break;
            case R.id.rl_remark:
                Bundle bundleRemark = new Bundle();
                // The current remark is passed to the remark screen so it opens pre-filled. A null
                // tag opens it empty.
                Object obj = tvOrderRemark.getTag();
                if (obj != null) {
                    bundleRemark.putString("remark", obj.toString());
                }
                startActivityForResult(RemarkOrderActivity.class, bundleRemark, 4);

                break;
            case R.id.rl_dingCount://取餐餐具
                SelectSendTimeDialog selectdining = new SelectSendTimeDialog(getContext());
                selectdining.initData(getParentActivity().getPresenter().getDialogDining());
                selectdining.show();
                selectdining.setSendTimeListener(new SendTimeListener() {
                    @Override
                    public void onSpped(DialogSelectListBean dialogSelectListBean) {
                        // Only type-3 items are handled. Option 0 means no tableware and is tagged
                        // 0. Option 10 reads "10人以上" but is tagged 11, so oncreateOrder sends
                        // pack_num "11". Any other value N shows "N人" and is tagged N.
                        if (dialogSelectListBean.getType() == 3) {
                            int value = ConverterUtil.getInteger(dialogSelectListBean.value);
                            if (value == 0) {
                                tvDingValue.setText("不需要餐具");
                                tvDingValue.setTag(0);
                            } else if (value == 10) {
                                tvDingValue.setText("10人以上");
                                tvDingValue.setTag(11);
                            } else {
                                tvDingValue.setText(value + "人");
                                tvDingValue.setTag(value);
                            }


                        }
                    }

                    @Override
                    public void onCancle() {
                    }
                });
                break;
            case R.id.rl_self_get://自取时间
                final List<DialogSelectListBean> listBeans = getParentActivity().getPresenter().initSelfTimeInfo();
                SelectSendTimeDialog selectSendTimeDialog = new SelectSendTimeDialog(getContext());
                selectSendTimeDialog.initData(listBeans);
                selectSendTimeDialog.setSendTimeListener(new SendTimeListener() {
                    @Override
                    public void onSpped(DialogSelectListBean dialogSelectListBean) {
                        // Only type-4 items are handled. The tag records whether the chosen time
                        // is the first option (1) or a later one (2). oncreateOrder uses it to
                        // choose immediate or scheduled pickup.
                        if (dialogSelectListBean.getType() == 4) {
                            //是第一个
                            if (listBeans.get(0).getValue().equals(dialogSelectListBean.getValue())) {
                                String time = TimeUtils.timeFormart(ConverterUtil.getLong(dialogSelectListBean.getValue()));
                                tvSendText.setText(time.substring(time.length() - 6, time.length()));
                                tvSendText.setTag(1);
                            } else {
                                String time = TimeUtils.timeFormart(ConverterUtil.getLong(dialogSelectListBean.getValue()));
                                tvSendText.setText(time.substring(time.length() - 6, time.length()));
                                tvSendText.setTag(2);
                            }

                        }
                    }

                    @Override
                    public void onCancle() {
                    }
                });
                selectSendTimeDialog.show();
                break;
            case R.id.rl_edit_phone://编辑电话
                PhoneEditDialog phoneEditDialog = new PhoneEditDialog(getContext());
                phoneEditDialog.setDualBtn("取消", "确认");
                // The edited phone number is only displayed. It is checked with
                // RegularUtils.isMobile when the order is created, not here.
                phoneEditDialog.setSureListenter((String text) -> {
                    tvUserTel.setText(text);
                });
                phoneEditDialog.show();

                break;
            case R.id.imv_agreement_self:
                Object object = imvAgreementSelf.getTag();
                // Flips the agreement between true and false and swaps the checkbox image to
                // match. With no tag on the image, a click changes nothing.
                if (object != null) {
                    if (ConverterUtil.getBoolean(object.toString())) {
                        imvAgreementSelf.setTag(false);
                        imvAgreementSelf.setBackgroundResource(R.drawable.no_check_shop_get);
                    } else {
                        imvAgreementSelf.setBackgroundResource(R.drawable.check_shop_get);
                        imvAgreementSelf.setTag(true);
                    }
                }
                break;
        }
    }

    /**
     * Sums price times quantity over the goods list. For example, 2 × 15 = 30. With isfull true it
     * also subtracts the merchant discount and red packet tags, so with tags 5 and 3 it returns
     * 22. The result is not clamped and can go negative.
     */
    public double getOrderPrice(boolean isfull) {
        //原价总价
        double price = 0;
        OrderConfirmBean orderConfirmBean = getParentActivity().getPresenter().orderConfirmBean;
        for (OrderConfirmBean.GoodsListBean goodsListBean : orderConfirmBean.getGoods_list()) {
            price = price + goodsListBean.getPrice() * goodsListBean.getBuy_num();
        }

        if (isfull) {
            //商家优惠
            Object discouns = tvDiscounts.getTag();
            if (discouns != null) {
                price = price - ConverterUtil.getDouble(discouns.toString());
            }
            //红包
            Object repackage = tvRedPacket.getTag();
            if (repackage != null) {
                price = price - ConverterUtil.getDouble(repackage.toString());
            }

        }

        return price;
    }

    /**
     * Throws ClassCastException if the fragment's context is not a ConfirmTakeFoodActivity.
     * Returns null before the fragment is attached.
     */
    public ConfirmTakeFoodActivity getParentActivity() {
        return (ConfirmTakeFoodActivity) getContext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 2 and 3 share one branch and are told apart inside it. Request 2 updates the
        // red packet row and shop_coupon_id, and its result holds one JSON object. Request 3
        // updates the voucher row and plat_coupon_id, and its result holds a JSON list.
        switch (requestCode) {
            case 2://商家代金券
            case 3:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String coupon = bundle.getString("coupon");
                        String type = bundle.getString("type");
                        // A returned type of "1" applies a selection. Any other type clears the
                        // coupon for that request. With type "1" and an empty coupon string,
                        // nothing changes.
                        if (type.equals("1")) {
                            if (!coupon.equals("")) {
                                // Before applying the new red packet, the previous one and the
                                // merchant discount are reset to 0. The total is recomputed so the
                                // minimum-spend check sees a price free of both.
                                if (requestCode == 2) {
                                    //红包
                                    MyOrderCouponBean.RowsBean rowsBean = GsonUtils.getInstant().toObject(coupon, MyOrderCouponBean.RowsBean.class);
                                    if (rowsBean != null) {
                                        tvRedPacket.setText("请选择");
                                        tvRedPacket.setTag(0);
                                        tvRedPacket.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.color_999999));
                                        mPresenter.shop_coupon_id = "";

                                        // Selecting this coupon removes the merchant discount from
                                        // the totals and hides its row. The "else" branch below
                                        // restores it when the coupon is cleared.
                                        findViewById(R.id.rl_discounts).setVisibility(View.GONE);
                                        tvDiscounts.setTag(0);

                                        findViewById(R.id.ll_view_jian).setVisibility(View.VISIBLE);
                                        getOrderAllPrice();
                                        // The recomputed total is compared with the coupon's
                                        // full_price threshold. For example, a total of 25 against
                                        // a threshold of 20 keeps the vouchers. A total of 15
                                        // clears them first, then the red packet is applied in
                                        // both cases.
                                        Object allPrice = tvTotalPrice.getTag();
                                        if (allPrice != null) {
                                            double douprice = ConverterUtil.getDouble(allPrice.toString());

                                            if (douprice >= rowsBean.getFull_price()) {
                                                tvRedPacket.setText("-¥" + rowsBean.getPrice());
                                                tvRedPacket.setTag(rowsBean.getPrice());
                                                tvRedPacket.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.colorFF0000));
                                                mPresenter.shop_coupon_id = rowsBean.getId();
                                            } else {
                                                ///红包的时候自动的进行代金券清空
                                                tvPackageCoupon.setText("请选择");
                                                tvPackageCoupon.setTag(0);
                                                tvCouponCount.setText("已选0张");
                                                tvPackageCoupon.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.color_999999));
                                                mPresenter.plat_coupon_id = "";
                                                tvRedPacket.setText("-¥" + rowsBean.getPrice());
                                                tvRedPacket.setTag(rowsBean.getPrice());
                                                tvRedPacket.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.colorFF0000));
                                                mPresenter.shop_coupon_id = rowsBean.getId();
                                            }
                                        }
                                        // Recomputes again so the totals include the newly applied
                                        // red packet and any voucher clearing.
                                        getOrderAllPrice();
                                    }
                                } else {
                                    // The voucher prices are added up and their ids joined with
                                    // commas. For example, ids 7 and 9 at 3.0 and 2.0 give "7,9"
                                    // and -¥5.0, once the trailing comma is trimmed.
                                    List<MyOrderCouponBean.RowsBean> rowsBeanList = GsonUtils.getInstant().toList(coupon, MyOrderCouponBean.RowsBean.class);
                                    double price = 0.0;
                                    String id = "";
                                    for (MyOrderCouponBean.RowsBean rowsBean : rowsBeanList) {
                                        price = price + ConverterUtil.getDouble(rowsBean.getPrice());
                                        id = id + rowsBean.getId() + ",";
                                    }
                                    // An empty list leaves the id empty, so the trim is skipped,
                                    // and the row shows "-¥0.0" with "已选0张".
                                    if (!id.equals("")) {
                                        id = id.substring(0, id.length() - 1);
                                    }
                                    tvPackageCoupon.setText("-¥" + price);
                                    tvPackageCoupon.setTag(price);
                                    tvCouponCount.setText("已选" + rowsBeanList.size() + "张");
                                    tvPackageCoupon.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.colorFF0000));
                                    mPresenter.plat_coupon_id = id;
                                    getOrderAllPrice();
                                }

                            }
                        } else {
                            if (requestCode == 2) {
                                //红包
                                tvRedPacket.setText("请选择");
                                tvRedPacket.setTag(0);
                                tvRedPacket.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.color_999999));
                                mPresenter.shop_coupon_id = "";

                                // Clearing restores the merchant discount from shop_pref_info the
                                // same way initData does. If that price is zero, the row is hidden
                                // again with tag 0.
                                findViewById(R.id.rl_discounts).setVisibility(View.VISIBLE);
                                tvDiscounts.setTag(0);

                                findViewById(R.id.ll_view_jian).setVisibility(View.GONE);
                                OrderConfirmBean orderConfirmBean = getParentActivity().getPresenter().orderConfirmBean;
                                if (orderConfirmBean.getShop_pref_info().price == 0) {
                                    findViewById(R.id.rl_discounts).setVisibility(View.GONE);
                                    tvDiscounts.setTag(0);
                                } else {
                                    findViewById(R.id.rl_discounts).setVisibility(View.VISIBLE);
                                    tvDiscounts.setText("-¥ " + orderConfirmBean.getShop_pref_info().price);
                                    tvDiscounts.setTag(orderConfirmBean.getShop_pref_info().price);
                                }
                                getOrderAllPrice();
                            } else {
                                //代金券清空
                                tvPackageCoupon.setText("请选择");
                                // Clearing sets the voucher tag to 0 rather than null, so the
                                // totals treat it as no discount.
                                tvPackageCoupon.setTag(0);
                                tvCouponCount.setText("已选0张");
                                tvPackageCoupon.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.color_999999));
                                mPresenter.plat_coupon_id = "";
                                getOrderAllPrice();
                            }
                        }
                    }
                }
                break;

            case 4://订单备注
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String remark = bundle.getString("remark");
                        // An empty remark shows the placeholder text. The tag still keeps the
                        // empty string, so the remark screen reopens empty and the order is sent
                        // with an empty desc.
                        if (remark.equals("")) {
                            tvOrderRemark.setText("口味、偏好等要求");
                        } else {
                            tvOrderRemark.setText(remark);
                        }
                        tvOrderRemark.setTag(remark);
                    }
                }
                break;
        }
    }

    /**
     * 创建订单
     */
    public void oncreateOrder() {
        // Builds the order request in a fixed order. It must run after initData, because it relies
        // on the tags and presenter values set there and on a non-null createOrderCallListener.
        final CreateOrderBean createOrderBean = new CreateOrderBean();
        createOrderBean.order_type = getParentActivity().getPresenter().order_type;
        // Pickup orders always send deli_type "2" with no delivery pattern and no address.
        createOrderBean.deli_type = "2";

        createOrderBean.deli_pattern = "";
        createOrderBean.address_id = "";

        //自取时间
        //1:立即 2:预约
        Object object = tvSendText.getTag();
        // With no time tag, is_at_once and expect_time are left unset.
        if (object != null) {
            final List<DialogSelectListBean> listBeans = getParentActivity().getPresenter().initSelfTimeInfo();

            // Immediate pickup always sends the first option's value, whatever text is on screen.
            if (ConverterUtil.getInteger(object.toString()) == 1) {//立即
                createOrderBean.is_at_once = "1";
                createOrderBean.expect_time = listBeans.get(0).value;
            } else {    //预约
                createOrderBean.is_at_once = "2";
                String tvtext, time;
                // A scheduled time is found again by matching the displayed six-character text
                // against each option's formatted value, and the first match wins. If no option
                // matches, expect_time stays unset.
                for (DialogSelectListBean bean : listBeans) {
                    tvtext = tvSendText.getText().toString();
                    time = TimeUtils.timeFormart(ConverterUtil.getLong(bean.getValue()));
                    if (tvtext.equals(time.substring(time.length() - 6, time.length()))) {
                        createOrderBean.expect_time = bean.getValue();
                        break;
                    }

                }
            }
        }

        //取餐餐具
        Object dingvalue = tvDingValue.getTag();
        if (dingvalue != null) {
            // Sends the tableware tag as text, so "10人以上" goes out as "11" and "不需要餐具" as "0".
            createOrderBean.pack_num = String.valueOf(dingvalue);
        }

        //预留电话
        createOrderBean.user_tel = tvUserTel.getText().toString().trim();
        // An invalid phone number stops the order at this point, with only a toast. Remark,
        // coupons and table number are filled in only after the number passes.
        if (!RegularUtils.isMobile(createOrderBean.user_tel)) {
            showToast("请输入正确的预留电话");
        } else {
            //订单备注
            Object remark = tvOrderRemark.getTag();
            if (remark != null) {
                createOrderBean.desc = String.valueOf(remark);
            }
            //商家优惠券
            createOrderBean.shop_coupon_id = mPresenter.shop_coupon_id;
            //平台优惠券
            createOrderBean.plat_coupon_id = mPresenter.plat_coupon_id;
            //桌号
            Object tableNumber = tvTableNumber.getTag();
            if (tableNumber != null) {
                createOrderBean.table_number = tableNumber.toString();
            }
            // Hands the request to the host with the second argument 2. No network call is made
            // from this method.
            createOrderCallListener.setCreateOrder(createOrderBean, 2);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check guards against view binding having failed or been cleared before
        // teardown.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map keep its own state in the same bundle the fragment saves.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void showLocationData(List<Double> list) {
        // The map is set up only on the first call, because aMap stays non-null afterwards. Later
        // location lists do not move the camera or add markers.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setInfoWindowAdapter(this);
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            setUpMap(list);
        }
    }

    /**
     * 在地图上添加marker
     */
    private void setUpMap(List<Double> list) {
        // Expects at least four values as longitude/latitude pairs. The first pair is the shop and
        // the second is the user. The camera centres on the shop at zoom level 11.
        List<LatLng> latLngList = showListLat(list);

        //移动中心点
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(0), 11));

        //自己的位置
        MarkerOptions markerOptions3 = new MarkerOptions();
        // Indices 3 and 2 are the user's latitude and longitude, in that order, because LatLng
        // takes latitude first.
        markerOptions3.position(new LatLng(list.get(3), list.get(2)));
        //对于地图上已添加的一个marker，调用setVisible(false)可以将它隐藏起来,调用setVisible(true)可以将它显示出来。
        markerOptions3.visible(true);
        //生成Bitmap
        BitmapDescriptor d = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_map_mine));
        markerOptions3.icon(d);
        aMap.addMarker(markerOptions3);

        //商家的位置
        MarkerOptions markerOptions4 = new MarkerOptions();
        // Indices 1 and 0 are the shop's latitude and longitude, the same point the camera centres
        // on.
        markerOptions4.position(new LatLng(list.get(1), list.get(0)));
        markerOptions4.visible(true);
        //生成Bitmap
        d = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_map_shop));

        markerOptions4.icon(d);
        aMap.addMarker(markerOptions4);


    }

    //经纬度转化
    private List<LatLng> showListLat(List<Double> list) {
        List<LatLng> latLngList = new ArrayList<>();
        // Reads the list in pairs with longitude first and swaps each pair into LatLng's
        // latitude-first order. For example, [120.1, 30.2, 121.0, 31.5] becomes (30.2, 120.1) and
        // (31.5, 121.0). An odd-length list throws on its last element.
        for (int i = 0; i < list.size(); i = i + 2) {
            latLngList.add(new LatLng(list.get(i + 1), list.get(i)));
        }

        return latLngList;

    }


}
