/*
 * Loads the detail of one score-mall coupon and claims it; both requests are keyed by coupon_id
 * and sent with the stored token. getScoreMallDetail passes the detail object to the view's
 * onLoadData. getScoreMallCoupon calls the view's getScoreMallCoupon with no arguments as its
 * success signal. A failure in either shows the error message, and the two requests do not depend
 * on each other.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallInexDetailBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ScoreMallDetailContract;
import com.dorvefen.reader.mvp.model.ScoreMallDetailModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ScoreMallDetailPresenter extends BasePresenter<ScoreMallDetailContract.Model, ScoreMallDetailContract.View> {

    public String cat_id="";

    @Override
    protected ScoreMallDetailContract.Model createModel() {
        return new ScoreMallDetailModel();
    }

    /**
     * The token is read again on each call, and coupon_id is passed to the model without any
     * check.
     */
    public void getScoreMallDetail(String coupon_id) {
        getModel().getScoreMallDetail(UserPrefManager.getToken(),coupon_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ScoreMallInexDetailBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ScoreMallInexDetailBean> scoreMallInexDetailBeanBaseHttpResult) {
                        // Only non-null data reaches the view; if the payload is null, the call
                        // ends with nothing shown.
                        if(null!=scoreMallInexDetailBeanBaseHttpResult.getData()){
                            getView().onLoadData(scoreMallInexDetailBeanBaseHttpResult.getData());
                        }
                    }
                    @Override
                    public void onFailure(String errMessage, boolean isNetWorkError,int code) {
                        getView().showError(errMessage);
                    }
                });
    }

    public void getScoreMallCoupon(String coupon_id) {
        getModel().getScoreMallCoupon(UserPrefManager.getToken(),coupon_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> response) {
                        // The claim counts as done only when the response carries non-null data; a
                        // success with null data gives the view no signal at all.
                        if(null!=response.getData()){
                            getView().getScoreMallCoupon();
                        }
                    }
                    @Override
                    public void onFailure(String errMessage, boolean isNetWorkError,int code) {
                        getView().showError(errMessage);
                    }
                });
    }

}
