/*
 * Runs registration in two steps. getPhoneCode asks the model to send a verification code and, on
 * success, tells the view to start its countdown. registerReg submits the phone, password, code
 * and client type and, when user data comes back, hands it to the view to open the main screen.
 * Both calls report failures through showError, and the presenter keeps no state between them.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.mvp.contract.RegisterContract;
import com.dorvefen.reader.mvp.model.RegisterModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {

    @Override
    protected RegisterContract.Model createModel() {
        return new RegisterModel();
    }

    /**
     * codeType and user_type are passed through unchanged, and unlike most requests in these
     * presenters, no stored token is sent.
     */
    public void getPhoneCode(String phone, String codeType, String user_type) {
        getModel().getPhoneCode(phone, codeType, user_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> baseEmptyEntityBaseHttpResult) {
                        // The countdown starts on any success; the response body is not looked at.
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errMessage, boolean isNetWorkError, int code) {
                        getView().showError(errMessage);
                    }
                });
    }

    public void registerReg(String phone, String pwd, String code, String client_type) {
        getModel().registerReg(phone, pwd, code, client_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserInfo> userInfoBaseHttpResult) {
                        // A success with null data does nothing: there is no navigation and no
                        // error is shown.
                        if (null != userInfoBaseHttpResult.getData()) {
                            getView().launchMainActivity(userInfoBaseHttpResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMessage, boolean isNetWorkError, int code) {
                        getView().showError(errMessage);
                    }
                });
    }

}
