/*
 * Presenter for the account-settings screen that changes the password or the bound mobile number,
 * requests SMS codes and logs out, reporting each outcome to the view. Every request follows one
 * pattern: getModel() builds the call, RxSchedulers.applySchedulers binds it to the presenter
 * lifecycle, and a BaseObserver maps success to a view callback and failure to showError. Every
 * call except getPhoneCode reads the stored token from UserPrefManager at call time, so the token
 * must already be saved before those calls are made.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.UpdatePasswordContract;
import com.dorvefen.reader.mvp.model.UpdatePwdModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class UpdatePwdPresenter extends BasePresenter<UpdatePasswordContract.Model, UpdatePasswordContract.View> {


    /**
     * Gives each call a new UpdatePwdModel as this presenter's model implementation.
     */
    @Override
    protected UpdatePasswordContract.Model createModel() {
        return new UpdatePwdModel();
    }


    /**
     * Sends the token with type, pwd and code exactly as given; unlike
     * WithdrawalPresenter.addWithdraw, the password is not hashed here.
     */
    public void updatePwd(String type, String pwd, String code) {
        getModel().updatePwd(UserPrefManager.getToken(), type, pwd, code)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // The view is told of success only for a non-null result; a null result
                        // produces no callback at all.
                        if (result != null) {
                            getView().updateSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // Only errMsg is shown; isNetError and status are ignored, so every
                        // failure looks the same to the view.
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * Reports through the same updateSuccess callback as updatePwd, so the view cannot tell from
     * the callback which update finished.
     */
    public void updateMobile(String mobile, String code) {
        getModel().updateMobile(UserPrefManager.getToken(), mobile, code)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if (result != null) {
                            getView().updateSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }


    /**
     * Needs no token, and it uses the one-argument BaseObserver constructor where the other calls
     * here pass false as a second argument.
     */
    public void getPhoneCode(String phone, String type, String user_type) {
        getModel().getPhoneCode(phone, type, user_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // Starts the countdown on any success without checking result, unlike the
                        // null-checked callbacks above.
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    public void loginOut() {
        // Always sends the fixed string "1" as the second argument after the token.
        getModel().loginOut(UserPrefManager.getToken(), "1")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if (result != null) {
                            getView().loginOutSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }


}
