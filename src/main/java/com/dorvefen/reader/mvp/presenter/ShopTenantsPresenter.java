/*
 * Loads the content for the shop application intro page and hands only its content field to the
 * view; failures go to showError.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.mine.ShopTenantsBean;
import com.dorvefen.reader.mvp.contract.ShopTenantsContract;
import com.dorvefen.reader.mvp.model.ShopTenantsModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ShopTenantsPresenter extends BasePresenter<ShopTenantsContract.Model, ShopTenantsContract.View> {

    @Override
    protected ShopTenantsContract.Model createModel() {
        return new ShopTenantsModel();
    }

    /**
     * 入驻展示页面
     */
    public void shopTenants() {
        // The fixed argument "2" is sent on every call, and this presenter never passes any other
        // value.
        getModel().shopTenants("2")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopTenantsBean>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<ShopTenantsBean> result) {
                        // Only getContent is forwarded, and the reply's other fields are not used
                        // here.
                        getView().apply(result.getData().getContent());
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }


}
