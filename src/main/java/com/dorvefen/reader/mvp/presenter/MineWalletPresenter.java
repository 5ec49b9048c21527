/*
 * Fetches the user's account info with the stored token and gives only its acct_balance value to
 * the view, discarding the rest of the UserIndexBean. A failure shows the error message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MineWalletContract;
import com.dorvefen.reader.mvp.model.MineWalletModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MineWalletPresenter extends BasePresenter<MineWalletContract.Model, MineWalletContract.View> {
    @Override
    protected MineWalletContract.Model createModel() {
        return new MineWalletModel();
    }

    public void myPrice() {
        // The token is read from UserPrefManager when the call is made.
        getModel().myPrice(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserIndexBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserIndexBean> baseHttpResult) {
                        // This guard is needed because getAcct_balance is called on the data; a
                        // null body would otherwise throw a NullPointerException inside onSuccess.
                        if (baseHttpResult.getData() != null)
                          getView().showMyPrice(baseHttpResult.getData().getAcct_balance());
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        getView().showError(errorMessage);
                    }
                });
    }
}
