/*
 * Requests the rider information attached to an order and hands the payload to the view. Request
 * failures are reported through showError.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.order.RiderDetailInfoBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.OrderRiderInfoContract;
import com.dorvefen.reader.mvp.model.OrderRiderInfoModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class OrderRiderInfoPresenter extends BasePresenter<OrderRiderInfoContract.Model, OrderRiderInfoContract.View> {
    @Override
    protected OrderRiderInfoContract.Model createModel() {
        return new OrderRiderInfoModel();
    }

    /**
     * Calls the model's riderInfo with the stored token and the given order id. The view receives
     * the payload through onRiderInfo.
     */
    public void riferInfo(String order_id) {
        getModel().riderInfo(UserPrefManager.getToken(),order_id).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RiderDetailInfoBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RiderDetailInfoBean> result) {
                        if (result!=null){
                            // As in the other detail presenters, only the result wrapper is
                            // null-checked before the payload is passed on.
                            getView().onRiderInfo(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
