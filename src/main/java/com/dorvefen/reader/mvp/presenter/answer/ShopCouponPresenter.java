/*
 * Loads a coupon list 20 items at a time with the user's token, keeping the current page number
 * here between calls so refresh and load-more requests continue from one another.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.MineMyCouponBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ShopCouponContract;
import com.dorvefen.reader.mvp.model.answer.ShopCouponModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ShopCouponPresenter extends BasePresenter<ShopCouponContract.Model, ShopCouponContract.View> {
    /**
     * Current page, counted from 1: after a refresh it is 1, and after two successful load-mores
     * it is 3.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    @Override
    protected ShopCouponContract.Model createModel() {
        return new ShopCouponModel();

    }

    public void getMyCouponList(boolean refresh) {
        if (refresh) {
            pageNumber = 1;
        } else {
            // The page number is bumped before the request and stepped back if a load-more
            // fails, so the next attempt asks for the same page again.
            pageNumber++;
        }
        getModel().getMyCoupon(UserPrefManager.getToken(), pageNumber + "", pageSize + "")
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<MineMyCouponBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MineMyCouponBean> data) {
                        if (data.getData() != null) {
                            // The refresh flag goes to the view with the page data, so the view
                            // knows which kind of load produced it.
                            getView().showDate(data.getData(), refresh);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        // Only a load-more raised the page, so only a load-more lowers it again; a
                        // failed refresh leaves the page at 1.
                        if (!refresh) {
                            pageNumber--;
                        }
                        getView().showError(msg);
                    }
                });
    }
}
