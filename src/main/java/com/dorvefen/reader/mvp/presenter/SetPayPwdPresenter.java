/*
 * Submits a new payment password through the model's updatePayPsw, with a fixed "2" as the second
 * argument and the stored token, then tells the view it finished or shows the error message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.SetPayPwdContract;
import com.dorvefen.reader.mvp.model.SetPayPwdModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class SetPayPwdPresenter extends BasePresenter<SetPayPwdContract.Model, SetPayPwdContract.View> {

    @Override
    protected SetPayPwdContract.Model createModel() {
        return new SetPayPwdModel();
    }

    public void setPayPsw(String payPsw) {
        // The password text is forwarded as given; this presenter does not check its length or
        // format.
        getModel().updatePayPsw(payPsw, "2", UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> response) {
                        // Completion is reported on any success; the response body is not read.
                        getView().onSetPayPwdComplete();
                    }
                    @Override
                    public void onFailure(String errMessage, boolean isNetWorkError,int code) {
                        getView().showError(errMessage);
                    }
                });
    }

}
