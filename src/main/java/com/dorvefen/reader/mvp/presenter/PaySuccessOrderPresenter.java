/*
 * Loads the payment result for one order and shows it in the view. The order is identified by the
 * public order_id field, which callers set before calling getOrderPayInfo.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.PayOrderSuccessBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.PaySuccessOrderContract;
import com.dorvefen.reader.mvp.model.PaySuccessOrderModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class PaySuccessOrderPresenter extends BasePresenter<PaySuccessOrderContract.Model, PaySuccessOrderContract.View> {
    /**
     * Must be assigned before getOrderPayInfo runs. Otherwise the request is sent with an empty
     * string as the order id.
     */
    public String order_id = "";

    @Override
    protected PaySuccessOrderContract.Model createModel() {
        return new PaySuccessOrderModel();
    }

    public void getOrderPayInfo() {
        getModel().getOrderPayInfo(UserPrefManager.getToken(), order_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PayOrderSuccessBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<PayOrderSuccessBean> result) {
                        // A null payload produces neither a result nor an error, so the view keeps
                        // whatever it was displaying.
                        if (result.getData() != null) {
                            getView().showOrderInforResult(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
