/*
 * Makes three independent sign-in requests: the page data, the sign-in action and the rules. The
 * page and action requests send the token from UserPrefManager, while the rules request sends
 * none. Each one forwards its data to a matching view method only when the data is non-null, and
 * each failure goes to showError. No state is kept between calls.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.mine.SignDoBean;
import com.dorvefen.reader.data.entity.main.mine.SignPageBean;
import com.dorvefen.reader.data.entity.main.mine.SignRuleBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.SignContract;
import com.dorvefen.reader.mvp.model.SignModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class SignPresenter extends BasePresenter<SignContract.Model, SignContract.View> {
    @Override
    protected SignContract.Model createModel() {
        return new SignModel();
    }

    /**
     * 签到页数据
     */
    public void SignPage() {
        // Nothing in this presenter reloads the page after SignDo, so fresh page data needs
        // another call to this method.
        getModel().getSignPage(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SignPageBean>(getView(), false) {

                    @Override
                    public void onSuccess(BaseHttpResult<SignPageBean> result) {
                        if (result.getData() != null) {
                            getView().getSignPage(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }


    /**
     * 签到动作
     */

    public void SignDo() {
        // Each call sends one request, and the presenter keeps no flag, so two calls send two
        // requests.
        getModel().getSignDo(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SignDoBean>(getView(), false) {

                    @Override
                    public void onSuccess(BaseHttpResult<SignDoBean> result) {
                        if (result.getData() != null) {
                            getView().getSignDo(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * 签到规则
     */

    public void SignRul() {
        // This is the only one of the three requests sent without a token.
        getModel().getSignRule()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<SignRuleBean>(getView(), false) {

                    @Override
                    public void onSuccess(BaseHttpResult<SignRuleBean> result) {
                        if (result.getData() != null) {
                            getView().getSignRule(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
}
