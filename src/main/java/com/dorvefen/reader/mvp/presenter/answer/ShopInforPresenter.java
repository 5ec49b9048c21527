/*
 * Loads two product lists of 100 items per page: one for the shop whose id is in the id field, and
 * one requested with a fixed "1" in that argument's place. Both methods step the same pageNumber
 * field, so a load-more on one list continues from the page last reached by either. A refresh on
 * either list resets the counter for both. Results go to showDate or showShopDate with the refresh
 * flag, and failures go to showError.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.AnswerShopProductBean;
import com.dorvefen.reader.data.entity.answer.ProductIndexBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ShopInforContract;
import com.dorvefen.reader.mvp.model.answer.ShopInforModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ShopInforPresenter extends BasePresenter<ShopInforModel, ShopInforContract.View> {
    @Override
    protected ShopInforModel createModel() {
        return new ShopInforModel();     
    }

    private int pageNumber=1;
    /**
     * Sent as a string with every request from both methods.
     */
    private int pageSize=100;
    /**
     * Shop id read only by productList; shopProductList never sends it.
     */
    public String id = "";

    public void productList(boolean refresh) {
        if (refresh){
            pageNumber=1;
        }else {
            pageNumber++;
        }

        getModel().product_list(UserPrefManager.getToken(), id,pageNumber+"", pageSize+"")
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerShopProductBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerShopProductBean> data) {
                        if (data.getData() != null) {
                            getView().showDate(data.getData(),refresh);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        // Steps back the shared counter: at page 3, a failed load-more moves it to
                        // 4 and then back to 3.
                        if (!refresh) {
                            pageNumber--;
                        }
                        getView().showError(msg);
                    }
                });
    }


    public void shopProductList(boolean refresh) {
        if (refresh){
            pageNumber=1;
        }else {
            pageNumber++;
        }

        // The page advances before the request and steps back if a load-more fails.
        getModel().shop_product_list(UserPrefManager.getToken(), "1",pageNumber+"", pageSize+"")
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<ProductIndexBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ProductIndexBean> data) {
                        if (data.getData() != null) {
                            getView().showShopDate(data.getData(),refresh);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        if (!refresh) {
                            pageNumber--;
                        }
                        getView().showError(msg);
                    }
                });
    }
}
