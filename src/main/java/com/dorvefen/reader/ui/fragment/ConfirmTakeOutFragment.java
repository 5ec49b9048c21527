/*
 * Runs the takeout order confirmation screen. It shows the goods, packing fee, delivery mode,
 * delivery time, cutlery count, remark, address and coupons, keeps the running total, and builds
 * the create-order request. Each choice is stored as the tag of the TextView that displays it, and
 * getOrderAllPrice and oncreateOrder read those tags back as the screen's model. The host must be
 * ConfirmTakeFoodActivity, whose presenter holds orderConfirmBean, the delivery patterns and the
 * time slots. initData(bean) must run before any price or order method, because those read
 * orderConfirmBean and tags that initData first sets. Address, coupon and remark choices come back
 * through onActivityResult under request codes 1 to 4.
 */
package com.dorvefen.reader.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.OnCreateOrderCallListener;
import com.dorvefen.reader.call.SendTimeListener;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.data.entity.main.DialogSelectListBean;
import com.dorvefen.reader.data.entity.main.MyOrderCouponBean;
import com.dorvefen.reader.data.entity.main.home.OrderConfirmBean;
import com.dorvefen.reader.data.intent.CreateOrderBean;
import com.dorvefen.reader.dialog.SelectSendTimeDialog;
import com.dorvefen.reader.mvp.contract.ConfirmTakeOutContract;
import com.dorvefen.reader.mvp.presenter.ConfirmTakeOutPresenter;
import com.dorvefen.reader.ui.activity.AddressListActivity;
import com.dorvefen.reader.ui.activity.ConfirmTakeFoodActivity;
import com.dorvefen.reader.ui.activity.MyOrderCouponActivity;
import com.dorvefen.reader.ui.activity.RemarkOrderActivity;
import com.dorvefen.reader.ui.adapter.ConfirmGoodsListAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.StringFormat;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.List;

public class ConfirmTakeOutFragment extends BaseFragment<ConfirmTakeOutPresenter> implements ConfirmTakeOutContract.View {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * Called with the new address id after the address picker returns a parseable address.
     */
    public OnChangeLocationListener listener;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_deli_price)
    TextView tvDeliPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_all_jianPrice)
    TextView tvAllJianPrice;
    @BindView(R.id.tv_all_Price)
    TextView tvAllPrice;
    @BindView(R.id.tv_createOrder)
    TextView tvCreateOrder;
    @BindView(R.id.tv_send_text)
    TextView tvSendText;
    @BindView(R.id.tv_dingValue)
    TextView tvDingValue;
    @BindView(R.id.tv_total_discounts)
    TextView tvTotalDiscounts;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;
    @BindView(R.id.tv_pack_price_num)
    TextView tvPackPriceNum;
    @BindView(R.id.tv_pack_price)
    TextView tvPackPrice;
    @BindView(R.id.tv_package_coupon)
    TextView tvPackageCoupon;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    /**
     * 1 means deliver now and 2 means a scheduled slot; it is kept in a field so that initData can
     * re-apply a choice made before it runs again.
     */
    private int send_tag = 1;
    private String send_text = "立即配送";      //外卖配送
    /**
     * Fee of the delivery pattern the user picked; while sendwaimai_text is empty, initData keeps
     * the bean's first pattern instead.
     */
    private double sendwaimai_tag = 1;
    private String sendwaimai_text = "";
    private String sendwaimai_id = "";
    //餐具数
    private int ding_tag = 1;
    private String ding_text = "1人";
  @BindView(R.id.tv_sendwaimai_text)
  TextView tvSendwaimaiText;
  @BindView(R.id.tv_order_remark)
  TextView tvOrderRemark;
  /**
   * Loaded lazily from the parent presenter; the entry at index 0 is treated as the "deliver now"
   * option.
   */
  private List<DialogSelectListBean> listBeansTime;
    //订单创建
    public OnCreateOrderCallListener createOrderCallListener;
  //更改配送地址
  public interface OnChangeLocationListener {
    void changeLocationAddreess(String pos);
  }

  /**
   * Returns a fresh fragment with no arguments; all data arrives later through initData.
   */
  public static ConfirmTakeOutFragment getInstance(){
    ConfirmTakeOutFragment confirmTakeOutFragment = new ConfirmTakeOutFragment();
    return confirmTakeOutFragment;
  }
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_confirmtakeout;
  }

  @Override
  protected ConfirmTakeOutPresenter createPresenter() {
    return new ConfirmTakeOutPresenter();
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void initData() {

  }

  @Override
  public void showError(String msg) {

  }
  @OnClick({R.id.ll_shop_redpackage, R.id.ll_shop_daicoupon, R.id.rl_choose_address, R.id.rl_send_immediately, R.id.rl_sendwaimai, R.id.tv_createOrder, R.id.rl_dingCount, R.id.rl_remark})
  public void onClicked(View view){
    switch (view.getId()){
      case R.id.rl_dingCount:
        //餐具数
        SelectSendTimeDialog selectdining = new SelectSendTimeDialog(getContext());
        // Only selections whose type is 3 are applied; other types are ignored.
        selectdining.initData(getParentActivity().getPresenter().getDialogDining());
        selectdining.show();
        selectdining.setSendTimeListener(new SendTimeListener() {
          @Override
          public void onCancle() {

          }
          @Override
          public void onSpped(DialogSelectListBean dialogSelectListBean) {
            if (dialogSelectListBean.getType() == 3) {
              int value = ConverterUtil.getInteger(dialogSelectListBean.value);
              // Picking 3 stores tag 3 and shows "3人"; 0 stores tag 0, and 10 is stored as 11,
              // which is the value later sent as pack_num.
              if (value == 0) {
                tvDingValue.setText("不需要餐具");
                tvDingValue.setTag(0);
                ding_tag = 0;
                ding_text = "不需要餐具";
              } else if (value == 10) {
                tvDingValue.setText("10人以上");
                tvDingValue.setTag(11);
                ding_tag = 11;
                ding_text = "10人以上";
              } else {
                tvDingValue.setText(value + "人");
                tvDingValue.setTag(value);
                ding_tag = value;
                ding_text = value + "人";
              }
            }
          }
        });
        break;
      case R.id.tv_createOrder:
        //创建订单
        if (createOrderCallListener != null)oncreateOrder();
        break;
      case R.id.rl_choose_address:
        //选择收货地址
        Bundle bundle = new Bundle();
        // The address list is filtered by this shop; its result is handled under request code 1.
        bundle.putString("shop_id",getParentActivity().getShopId());
        startActivityForResult(AddressListActivity.class,bundle,1);
        break;
      case R.id.rl_remark:
        //备注
        Bundle bundleRemark = new Bundle();
        // Passes the current remark so the remark screen can prefill it; the result comes back
        // under code 4.
        Object obj = tvOrderRemark.getTag();
        if (obj != null){
          bundleRemark.putString("remark",obj.toString());
        }
        startActivityForResult(RemarkOrderActivity.class,bundleRemark,4);
        break;
      case R.id.rl_send_immediately:
        // If there are still no slots after loading, no dialog is shown.
        if (listBeansTime == null){
          listBeansTime = getParentActivity().getPresenter().initDeliveryTimeInfo();
        }
        if (listBeansTime == null || listBeansTime.size() <=0) return;
        SelectSendTimeDialog selectSendTimeDialog = new SelectSendTimeDialog(getContext());
        selectSendTimeDialog.initData(listBeansTime);
        selectSendTimeDialog.setSendTimeListener(new SendTimeListener() {
          @Override
          public void onCancle() {

          }

          @Override
          public void onSpped(DialogSelectListBean dialogSelectListBean) {
            if (dialogSelectListBean.getType() == 1){
              // Choosing the first slot resets the screen to "deliver now", whatever that slot's
              // time is.
              if (listBeansTime.get(0).getValue().equals(dialogSelectListBean.getValue())){
                tvSendText.setText("立即配送");
                tvSendText.setTag(1);
                send_tag = 1;
                send_text = "立即配送";
              }else {
                // Shows only the last six characters of the formatted slot time, so the time must
                // format to at least six characters; oncreateOrder later matches this label to
                // find the slot's value.
                String time = TimeUtils.timeFormart(ConverterUtil.getLong(dialogSelectListBean.getValue()));
                tvSendText.setText(time.substring(time.length() - 6,time.length()));
                tvSendText.setTag(2);
                send_text = time.substring(time.length() - 6,time.length());
                send_tag = 2;
              }
            }
          }
        });
        selectSendTimeDialog.show();
        break;
      case R.id.ll_shop_redpackage:
        //红包
        Bundle coupon_pack = new Bundle();
        coupon_pack.putString("shop_id",getParentActivity().getShopId());
        // Request code 3 fills tvPackageCoupon. The price sent is the goods subtotal after the
        // full-reduction and red-packet tags have been subtracted.
        coupon_pack.putString("scene",String.valueOf(getParentActivity().getPresenter().orderConfirmBean.getScene()));
        coupon_pack.putString("type",String.valueOf(1));
        coupon_pack.putString("price",String.valueOf(getOrderPrice(true)));
        startActivityForResult(MyOrderCouponActivity.class,coupon_pack,3);
        break;
      case R.id.ll_shop_daicoupon:
        //代金券
        if (getParentActivity().getPresenter().orderConfirmBean == null) return;
        boolean isdicount = false;
        for (OrderConfirmBean.GoodsListBean goodsListBean :getParentActivity().getPresenter().orderConfirmBean.getGoods_list()){
          if (goodsListBean.getIs_discount() == 1){
            isdicount = true;
            break;
          }
        }
        if (isdicount){
          showToast("折扣商品与商家代金券不可同时使用");
          return;
        }
        Bundle coupon_dai = new Bundle();
        coupon_dai.putString("shop_id",getParentActivity().getShopId());
        coupon_dai.putString("scene",String.valueOf(getParentActivity().getPresenter().orderConfirmBean.getScene()));
        coupon_dai.putString("type",String.valueOf(2));
        coupon_dai.putString("price",String.valueOf(getOrderPrice(false)));
        startActivityForResult(MyOrderCouponActivity.class,coupon_dai,2);
        break;
      case R.id.rl_sendwaimai:
        //外卖配送方式
        SelectSendTimeDialog selectshopDailog = new SelectSendTimeDialog(getContext());
        // Lists the parent presenter's delivery patterns; only type 2 selections are applied.
        selectshopDailog.initData(getParentActivity().getPresenter().listshop);
        selectshopDailog.show();
        selectshopDailog.setSendTimeListener(new SendTimeListener() {
          @Override
          public void onCancle() {

          }

          @Override
          public void onSpped(DialogSelectListBean dialogSelectListBean) {
            if (dialogSelectListBean.getType() == 2){
              // Updates both presenters and remembers the choice in fields, then refreshes the fee
              // label and the total, because the total reads the fee from this tag.
              getParentActivity().getPresenter().deli_time = dialogSelectListBean.getDeli_time();
              tvSendwaimaiText.setText(dialogSelectListBean.getName());
              tvSendwaimaiText.setTag(dialogSelectListBean.getDeli_price());
              mPresenter.send_id = String.valueOf(dialogSelectListBean.getId());

              sendwaimai_tag = dialogSelectListBean.getDeli_price();
              sendwaimai_text = dialogSelectListBean.getName();
              sendwaimai_id = String.valueOf(dialogSelectListBean.getId());
              setDeliPrice(dialogSelectListBean.getDeli_price());
              getOrderAllPrice();
            }

          }
        });

        break;
    }
  }
  /**
   * Sums price times buy_num over the goods. When isfull is true, the full-reduction and
   * red-packet tags are subtracted. Example: 12.5×2 plus 5×1 gives 30, and tags of 5 and 3 leave
   * 22. The result can go below zero.
   */
  public double getOrderPrice(boolean isfull){
    double price = 0;
    OrderConfirmBean orderConfirmBean = getParentActivity().getPresenter().orderConfirmBean;
    for (OrderConfirmBean.GoodsListBean goodsListBean: orderConfirmBean.getGoods_list()){
      price +=  goodsListBean.getPrice() * goodsListBean.getBuy_num();
    }
    if (isfull) {
      Object discouns = tvDiscounts.getTag();
      if (discouns != null) {
        price -= ConverterUtil.getDouble(discouns.toString());
      }
      Object repackage = tvRedPacket.getTag();
      if (repackage != null) {
        price -= ConverterUtil.getDouble(repackage.toString());
      }
    }
    return price;
  }
  /**
   * Total = max(0, product_price − (full-reduction + red packet + package coupon tags)) +
   * pack_price + delivery fee tag. Example: 30 − (5+3+2) = 20, then + 2 packing + 4 fee = "26.00".
   * Discounts of 35 clamp to 0 before packing and fee are added, so those two are never
   * discounted.
   */
  public void getOrderAllPrice(){
    double price = 0;
    OrderConfirmBean orderConfirmBean = getParentActivity().getPresenter().orderConfirmBean;
    price += orderConfirmBean.getProduct_price();
    double full_price = 0;
    Object discouns = tvDiscounts.getTag();
    if (discouns != null){
      full_price += ConverterUtil.getDouble(discouns.toString());
    }

    Object repackage = tvRedPacket.getTag();
    if (repackage != null){
      full_price += ConverterUtil.getDouble(repackage.toString());
    }

    Object packageCoupon = tvPackageCoupon.getTag();
    if (packageCoupon != null){
      full_price += ConverterUtil.getDouble(packageCoupon.toString());
    }
    // The discount sum is shown as a raw double, so 10 reads "¥ 10.0"; only the grand total is
    // formatted to two decimals.
    tvTotalDiscounts.setText("¥ "+full_price);
    tvTotalDiscounts.setTag(full_price);
    tvAllJianPrice.setText("已优惠¥ "+full_price);
    tvAllJianPrice.setTag(full_price);
    price -=full_price;
    if (price < 0 )price = 0;
    price += orderConfirmBean.getPack_price();
    Object objectWaimai = tvSendwaimaiText.getTag();
    if (objectWaimai != null){
      price += ConverterUtil.getDouble(objectWaimai.toString());
    }
    tvTotalPrice.setText("¥ "+StringFormat.twoDecimalFormat(price));
    // The total tag is the two-decimal string; onActivityResult parses it back to check a coupon
    // threshold.
    tvTotalPrice.setTag(StringFormat.twoDecimalFormat(price));
    tvAllPrice.setText("¥ "+StringFormat.twoDecimalFormat(price));
    tvAllPrice.setTag(StringFormat.twoDecimalFormat(price));

  }
  public ConfirmTakeFoodActivity getParentActivity(){
    // getContext() is cast directly, so attaching the fragment to any other host throws
    // ClassCastException.
    return (ConfirmTakeFoodActivity)getContext();
  }
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1 is the address, 2 a single coupon shown in tvRedPacket, 3 a coupon list shown in
    // tvPackageCoupon, and 4 the remark; a result without data or extras changes nothing.
    switch (requestCode){
      case 1:
        if (data != null){
          Bundle bundle = data.getExtras();
          if (bundle != null){
            String address = bundle.getString("address");
            // The address comes back as JSON. The presenter's rowsBean is replaced even when
            // parsing yields null, but the label and listener are updated only for a non-null
            // result.
            mPresenter.rowsBean = GsonUtils.getInstant().toObject(address, AddressManageBean.RowsBean.class);
            if (mPresenter.rowsBean != null){
              if (listener != null)listener.changeLocationAddreess(mPresenter.rowsBean.getId());
              tvAddress.setText(mPresenter.rowsBean.getAddress());
            }
          }
        }
        break;
      case 2:
      case 3:
        if (data != null){
          Bundle bundle = data.getExtras();
          if (bundle != null){
            String coupon = bundle.getString("coupon");
            String type = bundle.getString("type");
            // A returned type of "1" means coupons were chosen; any other value clears the
            // matching slot.
            if (type.equals("1")){
              if (!coupon.equals("")){
                // The red packet is cleared and the full-reduction tag zeroed first, and the total
                // is recomputed. The threshold is then compared against a total that contains
                // neither. Example: a total of 26 against full_price 20 applies the coupon and
                // keeps the package coupon.
                if (requestCode == 2){
                  MyOrderCouponBean.RowsBean rowsBean = GsonUtils.getInstant().toObject(coupon,MyOrderCouponBean.RowsBean.class);
                  if (rowsBean != null){
                    tvRedPacket.setText("请选择");
                    tvRedPacket.setTag(0);
                    tvRedPacket.setTextColor(ValuesUtil.getColorResources(getContext(),R.color.color_999999));
                    mPresenter.shop_coupon_id = "";

                    findViewById(R.id.rl_discounts).setVisibility(View.GONE);
                    tvDiscounts.setTag(0);
                    findViewById(R.id.ll_view_jian).setVisibility(View.VISIBLE);
                    getOrderAllPrice();
                    Object allPrice = tvTotalPrice.getTag();
                    if (allPrice != null){
                      double douprice = ConverterUtil.getDouble(allPrice.toString());
                      if (douprice >= rowsBean.getFull_price()){
                        tvRedPacket.setText("-¥"+rowsBean.getPrice());
                        tvRedPacket.setTag(rowsBean.getPrice());
                        tvRedPacket.setTextColor(ValuesUtil.getColorResources(getContext(),R.color.colorFF0000));
                        mPresenter.shop_coupon_id = rowsBean.getId();
                      }else {
                        // When the total is below full_price, the package coupon is dropped as
                        // well before the red packet is applied.
                        tvPackageCoupon.setText("请选择");
                        tvPackageCoupon.setTag(0);
                        tvCouponCount.setText("已选0张");
                        tvPackageCoupon.setTextColor(ValuesUtil.getColorResources(getContext(),R.color.color_999999));
                        mPresenter.plat_coupon_id = "";


                        tvRedPacket.setText("-¥"+rowsBean.getPrice());
                        tvRedPacket.setTag(rowsBean.getPrice());
                        tvRedPacket.setTextColor(ValuesUtil.getColorResources(getContext(),R.color.colorFF0000));
                        mPresenter.shop_coupon_id = rowsBean.getId();
                      }
                    }
                    // Recomputed again so the total includes the red packet just applied.
                    getOrderAllPrice();
                  }
                }else {

                  // Coupon prices are summed and the ids joined with commas, with the trailing
                  // comma removed: ids 7 and 9 give "7,9". An empty list gives price 0, an empty
                  // id and "已选0张".
                  List<MyOrderCouponBean.RowsBean> rowsBeanList = GsonUtils.getInstant().toList(coupon,MyOrderCouponBean.RowsBean.class);
                  double price = 0;
                  String id = "";
                  for (MyOrderCouponBean.RowsBean rowsBean: rowsBeanList){
                    price += ConverterUtil.getDouble(rowsBean.getPrice());
                    id += rowsBean.getId()+",";
                  }
                  if (!id.equals("")){
                    id = id.substring(0,id.length()-1);
                  }
                  tvPackageCoupon.setText("-¥"+price);
                  tvPackageCoupon.setTag(price);
                  tvCouponCount.setText("已选"+rowsBeanList.size()+"张");
                  tvPackageCoupon.setTextColor(ValuesUtil.getColorResources(getContext(),R.color.colorFF0000));
                  mPresenter.plat_coupon_id = id;
                  getOrderAllPrice();
                }
              }
            }else {
              // Clearing the red packet restores the shop full-reduction from shop_pref_info. When
              // that price is 0, the row stays hidden and its tag stays 0.
              if (requestCode == 2){
                tvRedPacket.setText("请选择");
                tvRedPacket.setTag(0);
                tvRedPacket.setTextColor(ValuesUtil.getColorResources(getContext(),R.color.color_999999));
                mPresenter.shop_coupon_id = "";

                findViewById(R.id.rl_discounts).setVisibility(View.VISIBLE);
                tvDiscounts.setTag(0);
                findViewById(R.id.ll_view_jian).setVisibility(View.GONE);

                OrderConfirmBean orderConfirmBean = getParentActivity().getPresenter().orderConfirmBean;
                if (orderConfirmBean.getShop_pref_info().price == 0){
                  findViewById(R.id.rl_discounts).setVisibility(View.GONE);
                  tvDiscounts.setTag(0);
                }else{
                  findViewById(R.id.rl_discounts).setVisibility(View.VISIBLE);
                  tvDiscounts.setText("-¥ "+orderConfirmBean.getShop_pref_info().price);
                  tvDiscounts.setTag(orderConfirmBean.getShop_pref_info().price);
                }
                getOrderAllPrice();
              }else {
                tvPackageCoupon.setText("请选择");
                tvPackageCoupon.setTag(0);
                tvCouponCount.setText("已选0张");
                tvPackageCoupon.setTextColor(ValuesUtil.getColorResources(getContext(),R.color.color_999999));
                mPresenter.plat_coupon_id = "";
                getOrderAllPrice();
              }

            }

          }
        }
        break;
      case 4:
        if (data != null){
          Bundle bundle = data.getExtras();
          if (bundle != null){
            String remark = bundle.getString("remark");
            // An empty remark shows the hint text, but the tag still holds the empty string, so
            // oncreateOrder sends "" as desc.
            if (remark.equals("")){
              tvOrderRemark.setText("口味、偏好等要求");
            }else {
              tvOrderRemark.setText(remark);
            }
            tvOrderRemark.setTag(remark);
          }
        }
        break;
    }
  }

  /**
   * Requires a non-empty deli_pattern_arr, whose first entry becomes the default delivery pattern
   * and fee before any restored choice is applied.
   */
  public void initData(OrderConfirmBean bean){
    tvSendwaimaiText.setText(bean.getDeli_pattern_arr().get(0).getName());
    tvSendwaimaiText.setTag(bean.getDeli_pattern_arr().get(0).getDeli_price());
    mPresenter.send_id = String.valueOf(bean.getDeli_pattern_arr().get(0).getId());
    setDeliPrice(bean.getDeli_pattern_arr().get(0).getDeli_price());
    if (bean != null){
      tvShopName.setText(bean.getShop_info().getName());
    }

    ConfirmGoodsListAdapter confirmGoodsListAdapter = new ConfirmGoodsListAdapter(R.layout.item_goodslist);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Nested scrolling is disabled so the list scrolls together with the surrounding page.
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setAdapter(confirmGoodsListAdapter);
    confirmGoodsListAdapter.setNewData(bean.getGoods_list());
    double price = 0;
    int count = 0;
    for (OrderConfirmBean.GoodsListBean goodsListBean: bean.getGoods_list()){
      // Packing fee shown is buy_num times pack_price, summed: 2 items at 1.0 and 1 at 0.5 give
      // "x3" and "¥2.5". The total uses the bean's pack_price instead.
      price += goodsListBean.getBuy_num() * goodsListBean.getPack_price();
      count += goodsListBean.getBuy_num();
    }
    tvPackPriceNum.setText("x"+count);
    tvPackPrice.setText("¥"+price);
    // The full-reduction row is shown only when the shop offers one and no shop coupon is
    // selected; shop_coupon_id must be non-null here.
    if (bean.getShop_pref_info().price != 0&& mPresenter.shop_coupon_id.equals("")){
      findViewById(R.id.rl_discounts).setVisibility(View.VISIBLE);
      tvDiscounts.setText("-¥ "+bean.getShop_pref_info().price);
      tvDiscounts.setTag(bean.getShop_pref_info().price);
    }else {
      findViewById(R.id.rl_discounts).setVisibility(View.GONE);
      tvDiscounts.setTag(0);
    }
    tvSendText.setText("立即配送");
    tvSendText.setTag(1);
    tvDingValue.setText("1人");
    tvDingValue.setTag(1);
    // Computed with the bean's first delivery pattern; it is recomputed below if an earlier
    // pattern choice is restored.
    getOrderAllPrice();
    // The bean's address becomes the presenter's current address, and a later pick under request
    // code 1 replaces it.
    AddressManageBean.RowsBean rowsBean = new AddressManageBean.RowsBean();
    rowsBean.setId(bean.getAddress().getId());
    rowsBean.setAddress(bean.getAddress().getAddress());
    mPresenter.rowsBean = rowsBean;
    tvAddress.setText(mPresenter.rowsBean.getAddress());
    boolean isdicount = false;
    for (OrderConfirmBean.GoodsListBean goodsListBean :bean.getGoods_list()){
      if (goodsListBean.getIs_discount() == 1){
        isdicount = true;
        break;
      }
    }
    // Discounted goods only add a notice here; the voucher click checks the same flag and blocks
    // itself.
    if (isdicount){
      findViewById(R.id.ll_view_jian).setVisibility(View.VISIBLE);
      TextView tvdiscountview = (TextView) findViewById(R.id.tv_discount_view);
      tvdiscountview.setText("折扣商品与满减不可同时使用");
    }

    // Re-applies time and cutlery choices that differ from the defaults just written above.
    if (send_tag != 1){
      tvSendText.setText(send_text);
      tvSendText.setTag(send_tag);
    }
    if (ding_tag != 1){
      tvDingValue.setText(ding_text);
      tvDingValue.setTag(ding_tag);
    }
    if (!sendwaimai_text.equals("")){
      tvSendwaimaiText.setText(sendwaimai_text);
      tvSendwaimaiText.setTag(sendwaimai_tag);
      mPresenter.send_id = sendwaimai_id;
      setDeliPrice(sendwaimai_tag);
      getOrderAllPrice();
    }


  }
  /**
   * Updates only the label; callers recompute the total themselves.
   */
  public void setDeliPrice(double price){
    tvDeliPrice.setText("¥"+price);
  }

  public void setOnCreateOrderCallListener(OnCreateOrderCallListener orderCallListener){
      this.createOrderCallListener = orderCallListener;
  }
  /**
   * Order type and delivery type are always "1". The delivery pattern, address, coupons, cutlery
   * and remark are copied from the presenter and view tags, and the result goes to the listener
   * with code 1.
   */
  public void oncreateOrder(){
      CreateOrderBean createOrderBean = new CreateOrderBean();
      createOrderBean.order_type = "1";
      createOrderBean.deli_type = "1";
      createOrderBean.deli_pattern = mPresenter.send_id;
      if (mPresenter.rowsBean != null)createOrderBean.address_id = mPresenter.rowsBean.getId();
      Object object = tvSendText.getTag();
      if (object != null){
          if (listBeansTime == null) {
            listBeansTime = getParentActivity().getPresenter().initDeliveryTimeInfo();
          }
          // Tag 1 sends the first slot's value as expect_time. Otherwise the slot whose
          // six-character label equals the shown text is used, and if none matches, expect_time is
          // left unset.
          int i = ConverterUtil.getInteger(object.toString());
          if (i == 1){
              createOrderBean.is_at_once = "1";
              if (listBeansTime != null && listBeansTime.size() > 0) createOrderBean.expect_time = listBeansTime.get(0).value;
          }else {
              createOrderBean.is_at_once = "2";
              for (DialogSelectListBean dialogSelectListBean :listBeansTime){
                  String tvtext = tvSendText.getText().toString();
                  String time = TimeUtils.timeFormart(ConverterUtil.getLong(dialogSelectListBean.getValue()));
                  String lastTime = time.substring(time.length() - 6,time.length());
                  if (tvtext.equals(lastTime) ){
                      createOrderBean.expect_time = dialogSelectListBean.getValue();
                      break;
                  }
              }
          }
      }
      Object dingvalue = tvDingValue.getTag();
      // The cutlery tag is sent as is, so "10 or more" becomes "11" and "none" becomes "0".
      if (dingvalue != null)createOrderBean.pack_num = String.valueOf(dingvalue);
      Object remark = tvOrderRemark.getTag();
      if (remark != null)createOrderBean.desc = String.valueOf(remark);
      createOrderBean.shop_coupon_id = mPresenter.shop_coupon_id;

      createOrderBean.plat_coupon_id = mPresenter.plat_coupon_id;
      createOrderCallListener.setCreateOrder(createOrderBean,1);
  }

  /**
   * Registers the receiver of address changes made through the address picker.
   */
  public void setOnChangeLocationListener(OnChangeLocationListener onChangeLocationListener){
    this.listener = onChangeLocationListener;
  }
}
