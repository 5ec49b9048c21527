/*
 * Sends three coupon requests: it creates a coupon from full_price, reduce_price, start_time,
 * end_time and desc, loads one coupon's details by id, and deletes the coupon with that id. The
 * caller sets the public fields before calling the matching method, because each request reads
 * them when it runs. Every request also sends the token from UserPrefManager and passes through
 * the lifecycle-bound transform from RxSchedulers. The view is called back only when a success
 * carries non-null data; a failure hands its message to showError.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.ShopCouponDateilBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ShopCouponAddContract;
import com.dorvefen.reader.mvp.model.answer.ShopCouponAddModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ShopCouponAddPresenter extends BasePresenter<ShopCouponAddContract.Model, ShopCouponAddContract.View> {
    @Override
    protected ShopCouponAddContract.Model createModel() {
        return new ShopCouponAddModel();

    }

    /**
     * Coupon id read by getCouponDateil and delCoupon; addCoupon never sends it, and an id that
     * was never set is sent as an empty string.
     */
    public String id = "";
    public String full_price = "";
    public String reduce_price = "";
    public String start_time = "";
    public String end_time = "";
    public String desc = "";

    /**
     * The five fields are read when this method runs, so changing them afterwards does not alter a
     * request already sent.
     */
    public void addCoupon() {
        getModel().addCoupon(UserPrefManager.getToken(), full_price, reduce_price, start_time, end_time, desc)
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> data) {
                        // A success whose data is null triggers no view callback at all, so the
                        // screen hears neither addCoupon nor an error in that case.
                        if (data.getData() != null) {
                            getView().addCoupon();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });
    }

    public void getCouponDateil() {
        getModel().couponInfo(UserPrefManager.getToken(), id)
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCouponDateilBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCouponDateilBean> data) {
                        if (data.getData() != null) {
                            getView().couponInfo(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });
    }

    public void delCoupon() {
        getModel().delCoupon(UserPrefManager.getToken(), id)
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> data) {
                        if (data.getData() != null) {
                            getView().delCoupon();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });
    }
}
