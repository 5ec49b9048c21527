/*
 * Backs the order list screen. It supplies fixed tab labels, gets a single location fix, and pages
 * through the user's orders filtered by pageType. Each successful page fans out to three view
 * callbacks. Cancel and cashier requests run independently of the paging counter.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.order.MyOrdersBean;
import com.dorvefen.reader.lbs.LocationTask;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.OrderContract;
import com.dorvefen.reader.mvp.model.OrderModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View> {
    /**
     * Created lazily in homeIndex and reused on later calls.
     */
    public LocationTask locationTask;
    /**
     * Within this class, this field is assigned only by the location listener, so it stays null
     * until the first fix arrives.
     */
    public PositionEntity positionEntity;

    /**
     * Sent as the fourth argument of myOrders. It starts at "0", and callers change it to switch
     * filters.
     */
    public String pageType = "0";
    private int pageNumber = 1;
    /**
     * Ten rows per page, half the page size used by the profit and score lists.
     */
    private int pageSize = 10;

    List<String> tabData = new ArrayList<>();



    public List<String> getTable() {

        // The size check means the labels are added only once. Repeated calls return the same list
        // instead of appending duplicates.
        if (tabData.size() == 0) {
            tabData.add("全部订单");
            tabData.add("待评价");
            tabData.add("退款");

        }
        return tabData;
    }



    @Override
    protected OrderContract.Model createModel() {
        return new OrderModel();
    }


    public void homeIndex(Context context) {
        if (locationTask == null)
            locationTask = LocationTask.getInstance(context);
        //启动定位
        locationTask.startSingleLocate();
        // The listener is registered again on every call. It only stores the latest position and
        // does not notify the view.
        locationTask.setOnLocationGetListener(positionEntity1 -> {
            positionEntity = positionEntity1;

        });
    }


    /**
     * Refresh resets to page 1, otherwise it increments before the request and steps back if the
     * request fails.
     */
    public void  myOrders( boolean isRefresh){
        // Example: a refresh sets the counter to 1, and each load-more then requests 2, 3 and so
        // on. If the load for page 3 fails, the counter returns to 2.
        if(isRefresh)pageNumber=1;
        else pageNumber++;

        getModel().myOrders(UserPrefManager.getToken(),String.valueOf(pageNumber),String.valueOf(pageSize)
        , pageType).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MyOrdersBean>(getView() ,false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MyOrdersBean> result) {
                        if (result!=null){
                            // One response feeds three callbacks: the full payload, the
                            // lately_order entry, and the rows with the refresh flag.
                            getView().onEvaData(result.getData());
                            getView().onRecently(result.getData().getLately_order());
                            getView().onOrders(result.getData().getList().getRows() ,isRefresh);

                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        if (!isRefresh) {
                            // This decrement has no lower bound, unlike the guarded one in the
                            // profit and score presenters.
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }



    public void  cencelOrder(String order_id  ,String type){
        getModel().cencelOrder(UserPrefManager.getToken(),order_id ,type ,"")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if (result!=null){
                            getView().oncencelOrder(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // A failed cancel reports its error text through the same oncencelOrder
                        // callback as a successful one, not through showError.
                        getView().oncencelOrder(errMsg);
                    }
                });
    }






    public void cashierInfo(String order_id ){
        getModel().cashierInfo(UserPrefManager.getToken(), order_id).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CreateOrderSuccessBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CreateOrderSuccessBean> result) {
                      CreateOrderSuccessBean createOrderBean = result.getData();
                      if (createOrderBean!=null)
                        getView().createOrderSuccess(createOrderBean);

                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }


}
