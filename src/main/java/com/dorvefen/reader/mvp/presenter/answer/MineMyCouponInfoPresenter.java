/*
 * Fetches a single record for id with the stored token and shows it, or hands the error message to
 * the view. No paging state is kept; the id field is the only input besides the token.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.MineMyCouponInfoBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.MineMyCouponInfoContract;
import com.dorvefen.reader.mvp.model.answer.MineMyCouponInfoModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MineMyCouponInfoPresenter extends BasePresenter<MineMyCouponInfoContract.Model, MineMyCouponInfoContract.View> {
    /**
     * The record id, sent unchanged as the second request argument and empty until set.
     */
    public String id = "";

    @Override
    protected MineMyCouponInfoContract.Model createModel() {
        return new MineMyCouponInfoModel();
    }


    /**
     * Each call issues a fresh request; nothing is cached here, so repeated calls fetch again.
     */
    public void getMyCoupon() {
        getModel().getMyCouponDetail(UserPrefManager.getToken(), id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MineMyCouponInfoBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MineMyCouponInfoBean> result) {
                        // A reply without data is ignored, which leaves the view's current content
                        // and shows no error.
                        if (result.getData() != null) {
                            getView().showDate(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }


}
