/*
 * Fetches the refund details for one order with the stored token and passes the payload to the
 * view. Failures are shown as an error message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.order.RefundDetailBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.OrderRefundDetailContract;
import com.dorvefen.reader.mvp.model.OrderRefundDetailModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class OrderRefundDetailPresenter extends BasePresenter<OrderRefundDetailContract.Model, OrderRefundDetailContract.View> {
    @Override
    protected OrderRefundDetailContract.Model createModel() {
        return new OrderRefundDetailModel();
    }

    /**
     * No paging or other state is involved. Each call sends one request for the given order id.
     */
    public void refundDetail( String order_id) {
        getModel().refundDetail(UserPrefManager.getToken(),order_id).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RefundDetailBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RefundDetailBean> result) {
                        if (result!=null){
                            // Only a null result wrapper is filtered out. A null payload still
                            // reaches onRefundDetail.
                            getView().onRefundDetail(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
