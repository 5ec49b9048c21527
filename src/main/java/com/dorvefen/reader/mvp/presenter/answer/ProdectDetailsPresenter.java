/*
 * Loads details for one product by id in two ways and can delete it. homeProductDetails sends only
 * the id, while shopProductDetails adds the stored token. Both deliver the result to the same view
 * method, shopProductDetail, so the view cannot tell which request answered. delProductDetails
 * sends the token and id and calls productDel on success, and all three read the shared id field
 * at call time.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.ProductDetailsBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ProdectDetailsContract;
import com.dorvefen.reader.mvp.model.answer.ProdectDetailsModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ProdectDetailsPresenter extends BasePresenter<ProdectDetailsContract.Model, ProdectDetailsContract.View> {
    /**
     * Shared by all three requests, so set it before any of them; a change affects only calls made
     * afterwards.
     */
    public String id = "";

    @Override
    protected ProdectDetailsContract.Model createModel() {
        return new ProdectDetailsModel();
    }

    /**
     * Calls getHomeProduct_info, the only request here that carries no token.
     */
    public void homeProductDetails() {
        getModel().getHomeProduct_info(id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ProductDetailsBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ProductDetailsBean> result) {
                        if (result.getData() != null) {
                            // This uses the same view callback as shopProductDetails, so both
                            // loading paths end in one view method.
                            getView().shopProductDetail(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * Works like homeProductDetails but adds the stored token and calls getProductInfo instead.
     */
    public void shopProductDetails() {
        getModel().getProductInfo(UserPrefManager.getToken(), id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ProductDetailsBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ProductDetailsBean> result) {
                        if (result.getData() != null) {
                            getView().shopProductDetail(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * On a success with data the view's productDel runs, and a null payload means no callback. A
     * failure goes to showError, as in the two loaders.
     */
    public void delProductDetails() {
        getModel().productDel(UserPrefManager.getToken(), id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if (result.getData() != null) {
                            getView().productDel();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

}
