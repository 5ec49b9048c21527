/*
 * Lists coupons for the shop in shoId and claims a coupon for the signed-in user, with both
 * requests carrying the stored token. A claim whose response has non-null data reloads the coupon
 * list, so the view sees updated entries after claiming.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.CouponListBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.CashCouponListContract;
import com.dorvefen.reader.mvp.model.CashCouponListModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class CashCouponListPresenter extends BasePresenter<CashCouponListContract.Model, CashCouponListContract.View> {
    @Override
    protected CashCouponListContract.Model createModel() {
        return new CashCouponListModel();
    }


    public void getCouponList() {
        // shoId is read when the request is built, so it must be set before this call; it starts
        // out empty.
        getModel().getCouponsList(UserPrefManager.getToken(), shoId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CouponListBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<CouponListBean> result) {
                        // The view gets the inner data list of the response, not the wrapper bean.
                        if (result.getData() != null) {
                            getView().showCouponListResult(result.getData().getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * Although it is declared after the methods, this field is initialised at construction like
     * any other field.
     */
    public String shoId = "";

    public void receiveCoupon(String coupon_id) {
        getModel().receiveCoupon(UserPrefManager.getToken(), coupon_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // A success with null data shows nothing and does not reload the list.
                        if (result.getData() != null) {
                            getCouponList();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
