/*
 * Fetches shop data for a screen: home details for the shop named by shop_id, details requested
 * with the token alone, and a collect action on shop_id whose result goes to the view. shop_id
 * must be set before homeShopDetails or collectDo, which read it when they run; shopDetails
 * ignores it. Each call follows the same pattern: token from UserPrefManager, the lifecycle-bound
 * scheduler transform, a view callback only for non-null data, and showError with the message on
 * failure.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.CollectDoBean;
import com.dorvefen.reader.data.entity.answer.ShopDetailBean;
import com.dorvefen.reader.data.entity.answer.ShopHomeDetailsBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ShopDetailsContract;
import com.dorvefen.reader.mvp.model.answer.ShopDetailsModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsContract.Model, ShopDetailsContract.View> {
    @Override
    protected ShopDetailsContract.Model createModel() {
        return new ShopDetailsModel();

    }

    /**
     * Empty until the caller sets it; an unset id is sent as an empty string.
     */
    public String shop_id = "";


    public void homeShopDetails() {
        getModel().getHomeShopDetails(UserPrefManager.getToken(), shop_id)
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopHomeDetailsBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopHomeDetailsBean> data) {
                        if (data.getData() != null) {
                            getView().shopHomeDetail(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });
    }


    /**
     * Sends only the token, so shop_id has no effect on which details come back.
     */
    public void shopDetails() {
        getModel().getShopDetails(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopDetailBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopDetailBean> data) {


                        if (data.getData() != null) {
                            getView().shopDetail(data.getData());
                        }

                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });

    }


    /**
     * Nothing in the presenter records the collected state; the view gets the CollectDoBean and
     * has to update itself from it.
     */
    public void collectDo() {
        getModel().collectDo(UserPrefManager.getToken(), shop_id)
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<CollectDoBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<CollectDoBean> data) {


                        if (data.getData() != null) {
                            getView().collectDo(data.getData());
                        }

                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });

    }
}
