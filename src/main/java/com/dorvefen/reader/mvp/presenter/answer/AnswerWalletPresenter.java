/*
 * Fetches two independent data sets for the wallet screen: a list of shop tenants and the user's
 * index info. Each call builds the model's observable, applies RxSchedulers bound to the presenter
 * lifecycle, and subscribes a BaseObserver. That observer forwards non-null data to the view or
 * sends the error message to showError. No state is kept between calls.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.data.entity.main.mine.ShopTenantsBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.AnswerWalletContract;
import com.dorvefen.reader.mvp.model.answer.AnswerWalletModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class AnswerWalletPresenter extends BasePresenter<AnswerWalletContract.Model, AnswerWalletContract.View> {

    @Override
    protected AnswerWalletContract.Model createModel() {
        return new AnswerWalletModel();
    }

    public void shopTenants() {
        // The tenant request sends a fixed "10" and, unlike getUserInex, no user token.
        getModel().shopTenants("10")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopTenantsBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopTenantsBean> result) {
                        // As in the other calls here, a response without data is ignored.
                        if (result.getData() != null) {
                            // Only the content part of the response goes to the view, not the
                            // whole bean.
                            getView().otherIndex(result.getData().getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        getView().showError(errMsg);
                    }
                });
    }
    /**
     * Reads the token at call time and hands the user's index info to the view's getUserInfo.
     */
    public void getUserInex(){
        getModel().getUserInex(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerUserIndexBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerUserIndexBean> result) {
                        if (result.getData()!=null){
                            getView().getUserInfo(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        // Only the message text is shown; the error code and network flag are not
                        // used.
                        getView().showError(errMsg);
                    }
                });
    }
}
