/*
 * Drives an order detail screen through five independent requests: the order itself, cancelling
 * it, the shop's cancellation details, the cashier information and the time record. Each one sends
 * the stored token plus an order id, runs on the schedulers bound to the presenter's lifecycle,
 * and reports back through its own view callback. Every failure goes to showError. The presenter
 * keeps no state, so the requests can be called in any order.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.order.OrderDetailBean;
import com.dorvefen.reader.data.entity.main.order.ShopCancelDetailBean;
import com.dorvefen.reader.data.entity.main.order.TimeRecordBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.OrderDetailContract;
import com.dorvefen.reader.mvp.model.OrderDetailModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {
    @Override
    protected OrderDetailContract.Model createModel() {
        return new OrderDetailModel();
    }



    /**
     * The payload is handed over even when it is null. Only a null result wrapper skips the
     * onOrdersDetail callback.
     */
    public void  myOrdersDetail(String order_id){
        getModel().myOrdersDetail(UserPrefManager.getToken(),order_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderDetailBean>( getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderDetailBean> result) {
                        if (result!=null){
                            getView().onOrdersDetail(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }



    /**
     * The fourth model argument is always an empty string here, so callers control only the order
     * id and the type.
     */
    public void  cencelOrder(String order_id  ,String type){
        getModel().cencelOrder(UserPrefManager.getToken(),order_id ,type ,"")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if (result!=null){
                            // A successful cancel returns no data, so the view receives the
                            // server's message text instead.
                            getView().onCencelOrder(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }


    /**
     * Fetches the shop-side cancellation details for the order. As in myOrdersDetail, the payload
     * is not checked before being handed to the view.
     */
    public void  shopCencelDetail(String order_id){
        getModel().shopCencelDetail(UserPrefManager.getToken(),order_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCancelDetailBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCancelDetailBean> result) {
                        if (result!=null){
                            getView().onShopCencelDetail(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }



    /**
     * Loads cashier information for an existing order and passes it to the view through
     * createOrderSuccess, the same callback name OrderPresenter uses.
     */
    public void cashierInfo(String order_id ){
        getModel().cashierInfo(UserPrefManager.getToken(), order_id).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CreateOrderSuccessBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CreateOrderSuccessBean> result) {
                        // Only a non-null payload reaches the view. A null one ends the call with
                        // no callback and no error.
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

    /**
     * Fetches the order's time record. A null payload is dropped in the same silent way as in
     * cashierInfo.
     */
    public void timeRecord(String order_id ){
        getModel().timeRecord(UserPrefManager.getToken(), order_id).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<TimeRecordBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<TimeRecordBean> result) {
                        TimeRecordBean time = result.getData();
                        if (time!=null)
                            getView().timeRecord(time);

                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
