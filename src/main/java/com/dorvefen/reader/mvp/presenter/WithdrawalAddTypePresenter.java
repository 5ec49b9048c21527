/*
 * Presenter for the screen that adds a withdrawal account and sends SMS verification codes. The
 * caller fills the public accountInfoBean before calling addAccountInfo, which sends that object
 * as it stands. On success it posts WithdrawalAddTypeEvent(1) on the default EventBus so other
 * screens can refresh, then closes the given activity.
 */
package com.dorvefen.reader.mvp.presenter;

import android.app.Activity;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.AccountInfoBean;
import com.dorvefen.reader.data.entity.main.AddAccountInfoBean;
import com.dorvefen.reader.event.WithdrawalAddTypeEvent;
import com.dorvefen.reader.mvp.contract.WithdrawalAddTypeContract;
import com.dorvefen.reader.mvp.model.WithdrawalAddTypeModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalAddTypePresenter extends BasePresenter<WithdrawalAddTypeContract.Model, WithdrawalAddTypeContract.View> {

    public int type = 2;

    /**
     * Created eagerly, so callers can set fields on it without a null check; whatever it holds
     * when addAccountInfo runs is what gets sent.
     */
    public AccountInfoBean accountInfoBean = new AccountInfoBean();


    @Override
    protected WithdrawalAddTypeContract.Model createModel() {
        return new WithdrawalAddTypeModel();
    }


    /**
     * The activity is passed in so it can be closed only after the server accepts the account.
     */
    public void addAccountInfo(Activity activity) {
        getModel().addAccountInfo(accountInfoBean)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AddAccountInfoBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AddAccountInfoBean> result) {
                        if (result != null) {
                            // Posts the same event value, 1, that
                            // WithdrawalPresenter.delAccountInfo posts, so listeners get one
                            // refresh signal for both adds and deletes; the event is posted before
                            // finish() is called.
                            EventBus.getDefault().post(new WithdrawalAddTypeEvent(1));
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // On failure the activity stays open, so the user can correct the input
                        // and retry.
                        getView().showError(errMsg);
                    }
                });
    }


    /**
     * Same flow as the verification-code request in UpdatePwdPresenter: there is no token, and the
     * countdown starts on any success.
     */
    public void getPhoneCode(String phone, String type, String user_type) {
        getModel().getPhoneCode(phone, type, user_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }


}
