/*
 * Requests the current user's shop application details with the token from UserPrefManager. It
 * passes the reply's data to the view, or the error message to showError on failure.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.mine.ShopApplyInfoBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ShopTenantsInfoContract;
import com.dorvefen.reader.mvp.model.ShopTenantsInfoModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ShopTenantsInfoPresenter extends BasePresenter<ShopTenantsInfoContract.Model, ShopTenantsInfoContract.View> {

    @Override
    protected ShopTenantsInfoContract.Model createModel() {
        return new ShopTenantsInfoModel();
    }

    /**
     * 查看申请详细信息
     */
    public void shopApplyInfo() {
        getModel().shopApplyInfo(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopApplyInfoBean>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<ShopApplyInfoBean> result) {
                        // There is no null check here, unlike most requests in these presenters,
                        // so applyInfo also receives null when the reply carries no data.
                        getView().applyInfo(result.getData());
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }


}
