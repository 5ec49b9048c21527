/*
 * Handles the password-reset flow in two steps: getPhoneCode asks the server to send a
 * verification code and, on success, tells the view to start its countdown, then forgetPsw submits
 * phone, code and new password and reports success to the view. Both calls go through
 * ForgetPwdModel on lifecycle-bound schedulers, and any failure message goes to showError.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.mvp.contract.ForgetPwdContract;
import com.dorvefen.reader.mvp.model.ForgetPwdModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View> {
    public boolean isSetting = false;
    @Override
    protected ForgetPwdContract.Model createModel() {
        return new ForgetPwdModel();
    }
    /**
     * 获取手机验证码
     */
    public void getPhoneCode(String phone,String type, String user_type) {
        getModel().getPhoneCode(phone, type,user_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send shows the error and leaves the countdown unstarted.
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * 忘记密码
     */
    public void forgetPsw(String phone, String code, String psw,String type, String user_type) {
        // psw is handed to the model before code, the reverse of this method's own parameter
        // order, so both orders must be kept in step with the model's signature.
        getModel().forgetPsw(phone, psw,code,type,user_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // Only the result object is checked, not its data; the view is simply told
                        // the reset went through.
                        if (result != null) {
                            getView().forgetPswSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
