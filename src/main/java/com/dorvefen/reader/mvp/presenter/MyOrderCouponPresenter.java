/*
 * Pages through the coupons available for an order, filtered by the public fields shop_id, scene,
 * type and price, which callers set before calling myCoupons. The view receives the rows, the
 * coupons_use_num count and the isRefresh flag. A failed load-more rolls the page counter back.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.MyOrderCouponBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MyOrderCouponContract;
import com.dorvefen.reader.mvp.model.MyOrderCouponModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MyOrderCouponPresenter extends BasePresenter<MyOrderCouponContract.Model, MyOrderCouponContract.View> {
    /**
     * These filter fields are read on every request, so they should be set before a refresh and
     * left alone during load-more, or the pages mix different filters.
     */
    public String shop_id = "";
    public String scene = "";
    public String type = "";
    public String price = "";
    /**
     * Shared page counter, starting at 1, with a fixed page size of 20.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    @Override
    protected MyOrderCouponContract.Model createModel() {
        return new MyOrderCouponModel();
    }

    public void myCoupons(boolean isRefresh) {
        // A refresh resets to page 1, and load-more increments before the request; the value is
        // restored if that request fails.
        if(isRefresh) {
            pageNumber = 1;
        }else {
            pageNumber++;
        }
        // The argument order differs from the other list calls: page and size come first and the
        // token comes last.
        getModel().myCoupons(String.valueOf(pageNumber),String.valueOf(pageSize),type,shop_id,scene,price, UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MyOrderCouponBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MyOrderCouponBean> baseHttpResult) {
                        // The rows and the use count both come from the same non-null data object.
                        if (baseHttpResult.getData() != null)
                            getView().showCouponListResult(baseHttpResult.getData().getRows(),baseHttpResult.getData().getCoupons_use_num(),isRefresh);
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        // Only a load-more is rolled back; a failed refresh keeps page 1.
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errorMessage);
                    }
                });
    }
}
