/*
 * Pages through a list selected by the integer type and passes each page to the view with the
 * refresh flag. The page counter is kept in the presenter, and a failed load-more steps it back
 * but never below 1.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.MineMyCouponBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.MineMyCouponContract;
import com.dorvefen.reader.mvp.model.answer.MineMyCouponModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MineMyCouponPresenter extends BasePresenter<MineMyCouponContract.Model, MineMyCouponContract.View> {
    /**
     * Sent as an int, as the last request argument, with a default of 1. It is read at each call,
     * so after changing it a refresh restarts paging at page 1 for the new value.
     */
    public int type = 1;
    private int pageNumber = 1;
    private int pageSize = 20;


    @Override
    protected MineMyCouponContract.Model createModel() {
        return new MineMyCouponModel();
    }


    public void getMyCouponList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber += 1;
        }
        getModel().getMyCoupon(UserPrefManager.getToken(), pageNumber + "", pageSize + "", type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MineMyCouponBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MineMyCouponBean> result) {
                        if (result.getData() != null) {
                            getView().showDate(result.getData(), isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // The extra guard keeps the counter at 1 or more: if page 2 fails the
                        // counter returns to 1, while a counter already at 1 stays there.
                        if (!isRefresh && pageNumber > 1) {
                            pageNumber -= 1;
                        }
                        getView().showError(errMsg);
                    }
                });
    }


}
