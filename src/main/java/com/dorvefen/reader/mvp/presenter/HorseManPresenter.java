/*
 * Runs a two-step phone check: getPhoneCode asks HorseManModel to send a verification code and
 * starts the view's countdown on success, and smsChecked submits the phone, type and entered code
 * and calls smsSuccess when the server accepts them. Both requests run on lifecycle-bound
 * schedulers and send any failure message to showError.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.mvp.contract.HorseManContract;
import com.dorvefen.reader.mvp.model.HorseManModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class HorseManPresenter extends BasePresenter<HorseManContract.Model, HorseManContract.View> {
    @Override
    protected HorseManContract.Model createModel() {
        return new HorseManModel();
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
                        // The countdown starts only once the send request succeeds, so a failed
                        // send shows the error without starting it.
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
    /**
     * 提交手机验证码
     */
    public void smsChecked(String phone,String type, String code) {
        getModel().smsChecked(phone, type,code)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // Success is signalled without reading the response body; only whether the
                        // call succeeded matters.
                        getView().smsSuccess();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
