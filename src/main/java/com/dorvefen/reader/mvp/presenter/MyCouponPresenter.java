/*
 * Loads the coupons the user owns in one request without paging and gives the view two lists from
 * the response, shop_list and platform_list. A failure shows the error message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.mine.MyCouponBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MyCouponContract;
import com.dorvefen.reader.mvp.model.MyCouponModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MyCouponPresenter extends BasePresenter<MyCouponContract.Model, MyCouponContract.View> {
    @Override
    protected MyCouponContract.Model createModel() {
        return new MyCouponModel();
    }

    /**
     * 用户拥有优惠券列表
     */
    public void getMyCouponList() {
        // The token is read from UserPrefManager when the call is made.
        getModel().myCoupon(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MyCouponBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MyCouponBean> baseHttpResult) {
                        // The wrapper and the data are both checked before any field is read, so a
                        // missing body does not reach the view; each list is passed on as-is and
                        // may itself be null.
                        if (baseHttpResult != null) {
                            MyCouponBean myCouponBean = baseHttpResult.getData();
                            if(myCouponBean != null)
                            getView().getMyCouponList(myCouponBean.shop_list,myCouponBean.platform_list);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        // Any failure is shown as the message text.
                        getView().showError(errorMessage);
                    }
                });
    }
}
