/*
 * Submits an order cancellation with a type and a description through the model's cencelOrder
 * call, then reports the server's message or the error text to the view.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ApplyRefundContract;
import com.dorvefen.reader.mvp.model.ApplyRefundModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ApplyRefundPresenter extends BasePresenter<ApplyRefundContract.Model, ApplyRefundContract.View> {
    @Override
    protected ApplyRefundContract.Model createModel() {
        return new ApplyRefundModel();
    }

    /**
     * orderId, cancel_type and cancel_desc are sent unchanged along with the stored token; nothing
     * is validated here.
     */
    public void applyRefund(String orderId,String cancel_type,String cancel_desc){
        getModel().cencelOrder(UserPrefManager.getToken(),orderId,cancel_type,cancel_desc)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // The view is told only when the result is non-null; it gets the message,
                        // and the data payload is ignored.
                        if (result!=null){
                            getView().onApplyRefund(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });

    }
}
