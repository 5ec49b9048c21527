/*
 * Loads the order confirmation for a cart and then submits the order. orderConfirm turns
 * shopCarList into three parallel comma-joined strings: goods ids, chosen spec codes and counts.
 * It sends them with shop_id, address_id and order_type, and on success stores orderConfirmBean
 * and deli_time and refills listshop. initDeliveryTimeInfo and initSelfTimeInfo read
 * orderConfirmBean, so they need a successful orderConfirm first. setCreateOrder rebuilds the same
 * three strings, checks the address and expected time according to its type, and forwards the
 * CreateOrderBean fields to the model.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.DialogSelectListBean;
import com.dorvefen.reader.data.entity.main.home.OrderConfirmBean;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.data.intent.CreateOrderBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ConfirmTakeFoodContract;
import com.dorvefen.reader.mvp.model.ConfirmTakeFoodModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.galsatra.baselibs.utils.ConverterUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfrimTakeFoodPresenter extends BasePresenter<ConfirmTakeFoodContract.Model, ConfirmTakeFoodContract.View> {

    public String shop_id ="";
    public String order_type="";

    /**
     * Cart lines that both request methods encode; orderConfirm sends nothing while this is null.
     */
    public List<ShopDetailBean.CatListBean.GoodsListBean> shopCarList;
    /**
     * Last confirm response; both time-list methods read its shop delivery info and shop info from
     * here.
     */
    public OrderConfirmBean orderConfirmBean;
    public boolean isslefGet = false;
    /**
     * Sent with the confirm request and stays an empty string until the caller sets it.
     */
    public String address_id = "";

    /**
     * Delivery pattern options, cleared and refilled by initPatternArr after each successful
     * confirm so earlier options do not remain.
     */
    public List<DialogSelectListBean> listshop = new ArrayList<>();
    /**
     * Delivery time of the first pattern in the last confirm response; initDeliveryTimeInfo adds
     * it to the first slot.
     */
    public long deli_time = 0;


    @Override
    protected ConfirmTakeFoodContract.Model createModel() {
        return new ConfirmTakeFoodModel();
    }

    public void orderConfirm(String deli_type) {


        if(shopCarList!=null){

            // Each cart line adds one entry to each string in the same order, so position n in all
            // three refers to the same item; every entry ends with a comma that is trimmed after
            // the loop.
            String goods_ids = "";
            String norm_codes = "";
            String nums= "";
            for(ShopDetailBean.CatListBean.GoodsListBean shopcart : shopCarList){
                goods_ids+= shopcart.getId()+",";
                // Items without specs send 0 as their code.
                if(shopcart.getIs_norm()==0){
                    norm_codes+="0"+",";
                }else{
                    // Ids of every chosen option across all spec groups of one item, joined by
                    // underscores; chosen options 5 and 9 give 5_9.
                    String sku_codes="";
                    for(ShopDetailBean.CatListBean.GoodsListBean.NormBean normBean: shopcart.getNorm()){
                        for(ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean normListBean:normBean.getNorm_list()){
                            if(normListBean.isIschoose()){
                                sku_codes+= normListBean.getId() +"_";
                            }
                        }
                    }
                    // Drops the trailing underscore; when no option is chosen the code stays empty
                    // and the entry is only a comma.
                    if(!sku_codes.equals("")){
                        sku_codes= sku_codes.substring(0,sku_codes.length()-1);
                    }
                    norm_codes+=sku_codes+",";
                }
                nums+=shopcart.getCarcount()+",";

            }
            // Trims the last comma, so goods 3 and 7 give 3,7; an empty cart leaves all three
            // strings empty.
            if(!goods_ids.equals("")){
                goods_ids= goods_ids.substring(0,goods_ids.length()-1);
            }
            if(!norm_codes.equals("")){
                norm_codes= norm_codes.substring(0,norm_codes.length()-1);
            }
            if(!nums.equals("")){
                nums= nums.substring(0,nums.length()-1);
            }

            mModel.orderConfirm(UserPrefManager.getToken(),address_id,
                    shop_id,
                    goods_ids,
                    norm_codes,
                    nums,
                    order_type,
                    deli_type)
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver<OrderConfirmBean>(getView(),false) {
                        @Override
                        public void onSuccess(BaseHttpResult<OrderConfirmBean> response) {

                            if(response.getData()!=null){
                                orderConfirmBean = response.getData();
                                // The view is notified before deli_time and listshop are updated
                                // below, so during this call they still hold the values from the
                                // previous confirm.
                                getView().showConfirmResult(deli_type);

                                // The first delivery pattern supplies the default delivery offset.
                                deli_time = orderConfirmBean.getDeli_pattern_arr().get(0).getDeli_time();

                                initPatternArr(orderConfirmBean.getDeli_pattern_arr());//外卖配送方式
                                initDeliveryTimeInfo();//外卖送达时间
                            }
                        }

                        @Override
                        public void onFailure(String msg, boolean isNetWork, int code) {
                            getView().showError(msg);
                        }
                    });
        }
    }


    //外卖送达时间获取列表内容
    public List<DialogSelectListBean> initDeliveryTimeInfo() {
        // The first slot is shop start time plus make time plus deli_time, and each later slot
        // adds differ until the next value would pass shop end time. For example, start 600, make
        // 20, deli 30, differ 15 and end 700 give 650, 665, 680 and 695. The first slot is added
        // without checking it against end time.
        OrderConfirmBean.ShopDeliveryInfoBean shop_delivery_info =  orderConfirmBean.getShop_delivery_info();
        OrderConfirmBean.ShopInfoBean shop_info = orderConfirmBean.getShop_info();
        List<DialogSelectListBean> listtimeLong = new ArrayList<>();

        DialogSelectListBean selectListBean = new DialogSelectListBean();
        selectListBean.type = 1;
        selectListBean.value = String.valueOf(shop_delivery_info.getShop_starttime() + shop_info.getMake_time() + deli_time);

        listtimeLong.add(selectListBean);
        // Ends only via break; the counter just bounds the loop, and a differ of 0 or less
        // leaves only the first slot.
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            // Each new slot is parsed back from the string value of the previous entry.
            long item = ConverterUtil.getLong(listtimeLong.get(listtimeLong.size() - 1).getValue()) + shop_delivery_info.getDiffer();
            if (shop_delivery_info.getDiffer() <= 0 || item > shop_delivery_info.getShop_endtime()) {
                break;
            } else {
                listtimeLong.add(new DialogSelectListBean(String.valueOf(item), 1));
            }
        }
        return listtimeLong;
    }

    //到店自取时间获取列表内容
    public List<DialogSelectListBean> initSelfTimeInfo() {
        // Uses the same stepping as initDeliveryTimeInfo, but the first slot leaves out deli_time
        // and entries are type 4. Start 600, make 20, differ 30 and end 700 give 620, 650 and 680.
        OrderConfirmBean.ShopDeliveryInfoBean shop_delivery_info =  orderConfirmBean.getShop_delivery_info();
        OrderConfirmBean.ShopInfoBean shop_info = orderConfirmBean.getShop_info();
        List<DialogSelectListBean> listtimeLong = new ArrayList<>();

        DialogSelectListBean selectListBean = new DialogSelectListBean();
        selectListBean.type = 4;
        selectListBean.value = String.valueOf(shop_delivery_info.getShop_starttime() + shop_info.getMake_time());
        listtimeLong.add(selectListBean);
        // The loop ends only through the break below.
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            long item = ConverterUtil.getLong(listtimeLong.get(listtimeLong.size() - 1).getValue())+ shop_delivery_info.getDiffer();
            if (shop_delivery_info.getDiffer() <= 0 || item > shop_delivery_info.getShop_endtime()) {
                break;
            } else {
                listtimeLong.add(new DialogSelectListBean(String.valueOf(item), 4));
            }
        }
        return listtimeLong;
    }

    //外卖配送方式添加数据
    public void initPatternArr(List<OrderConfirmBean.DeliPatternArrBean> list) {
        listshop.clear();
        for (OrderConfirmBean.DeliPatternArrBean deliPatternArrBean :list) {
            // Type 2 marks pattern entries; each keeps the id, the name, the price as text and the
            // delivery time.
            listshop.add(new DialogSelectListBean(2,
                    deliPatternArrBean.getId(),
                    deliPatternArrBean.getName(),
                    String.valueOf(deliPatternArrBean.getDeli_price()),
                    deliPatternArrBean.getDeli_time()));
        }
    }

    //就餐人数初始化
    public List<DialogSelectListBean> getDialogDining(){
        List<DialogSelectListBean> listdiaing = new ArrayList<>();
        // Eleven diner-count choices, 0 through 10, tagged type 3.
        for (int i=0;i<11;i++){
            listdiaing.add(new DialogSelectListBean(String.valueOf(i),3));
        }
        return listdiaing;
    }

    //下单
    public void setCreateOrder(CreateOrderBean createOrder,int type) {
        // Same cart encoding as orderConfirm, giving three parallel comma-joined strings.
        String goods_ids = "";
        String norm_codes = "";
        String nums= "";
        for(ShopDetailBean.CatListBean.GoodsListBean shopcart : shopCarList){
            goods_ids+= shopcart.getId()+",";
            if(shopcart.getIs_norm()==0){
                norm_codes+="0"+",";
            }else{
                String sku_codes="";
                for(ShopDetailBean.CatListBean.GoodsListBean.NormBean normBean: shopcart.getNorm()){
                    for(ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean normListBean:normBean.getNorm_list()){
                        if(normListBean.isIschoose()){
                            sku_codes+= normListBean.getId() +"_";
                        }
                    }
                }
                if(!sku_codes.equals("")){
                    sku_codes= sku_codes.substring(0,sku_codes.length()-1);
                }
                norm_codes+=sku_codes+",";
            }
            nums+=shopcart.getCarcount()+",";

        }
        if(!goods_ids.equals("")){
            goods_ids= goods_ids.substring(0,goods_ids.length()-1);
        }
        if(!norm_codes.equals("")){
            norm_codes= norm_codes.substring(0,norm_codes.length()-1);
        }
        if(!nums.equals("")){
            nums= nums.substring(0,nums.length()-1);
        }

        // Type 1 needs an address and, when is_at_once is 2, an expected time; type 2 needs only
        // the time check; any other type goes straight to the request.
        if(type == 1){
            if(createOrder.address_id==null || createOrder.address_id.equals("")){
                getView().showError("请选择收货地址");
                // Returning here means no order request is sent.
                return;
            }
            if(createOrder.is_at_once.equals("2") && createOrder.expect_time.equals("")){
                getView().showError("请选择期望到达时间");
                return;
            }
        }else if(type == 2){
            if(createOrder.is_at_once.equals("2") && createOrder.expect_time.equals("")){
                getView().showError("请选择期望到达时间");
                return;
            }
        }



        // shop_id comes from this presenter; every other field except the encoded cart strings
        // comes from createOrder.
        mModel.createOrder(createOrder.token,
                shop_id,
                goods_ids,
                norm_codes,
                nums,
                createOrder.order_type,
                createOrder.deli_type,
                createOrder.deli_pattern,
                createOrder.address_id,
                createOrder.is_at_once,
                createOrder.expect_time,
                createOrder.pack_num,
                createOrder.user_tel,
                createOrder.desc,
                createOrder.shop_coupon_id,
                createOrder.plat_coupon_id,
                createOrder.table_number)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CreateOrderSuccessBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<CreateOrderSuccessBean> response) {
                        // A null body reaches neither createOrderSuccess nor showError.
                        if(response.getData()!=null){
                            getView().createOrderSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWork, int code) {
                        getView().showError(msg);
                    }
                });
    }



}
