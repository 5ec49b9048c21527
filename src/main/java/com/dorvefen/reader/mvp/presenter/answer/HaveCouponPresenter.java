/*
 * Fetches a paged list filtered by phone and passes each page to the view with a flag saying
 * whether it replaces or extends the list. The page counter lives in the presenter between calls,
 * and pageSize stays 20.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.CollectUserBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.HaveCouponContract;
import com.dorvefen.reader.mvp.model.answer.HaveCouponModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class HaveCouponPresenter extends BasePresenter<HaveCouponContract.Model, HaveCouponContract.View> {
    /**
     * Sent as the last request argument on every page and empty by default. It is read anew on
     * each call, so a new value applies from the next page requested.
     */
    public String phone ="";
    private int pageNumber = 1;
    private int pageSize = 20;


    @Override
    protected HaveCouponContract.Model createModel() {
        return new HaveCouponModel();
    }


    /**
     * Refresh starts again at page 1; load-more increments the page before the request is sent, and
     * a failed load-more steps it back so that page is asked for next time.
     */
    public void getHaveList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber += 1;
        }
        // The arguments go in the order token, page, size, phone, while the info presenter puts
        // its ids before the page.
        getModel().getHaveCoupon(UserPrefManager.getToken(), pageNumber + "", pageSize + "",phone)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CollectUserBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<CollectUserBean> result) {
                        if (result.getData() != null) {
                            getView().showDate(result.getData(),isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // Only a load-more undoes its increment; a refresh has already set the
                        // page to 1, so there is nothing to roll back.
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }


}
