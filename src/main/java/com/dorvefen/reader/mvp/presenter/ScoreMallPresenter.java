/*
 * Backs the score-mall screen with three requests, each sent with the stored token: an index
 * request, a paged list filtered by category, and a coupon claim. The list keeps its position in
 * pageNumber, which is reset on refresh and moved forward on load-more, with a fixed size of 10
 * per page. Responses with non-null data go to the matching view callbacks, and every failure goes
 * to showError.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallInexBean;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallListBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ScoreMallContract;
import com.dorvefen.reader.mvp.model.ScoreMallModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ScoreMallPresenter extends BasePresenter<ScoreMallContract.Model, ScoreMallContract.View> {

    /**
     * This field is public, so callers can read or overwrite it. getScoreMallList sets it to 1 on
     * refresh and moves it by one otherwise, so a write from outside changes which page the next
     * load-more fetches.
     */
    public int pageNumber = 1;
    public int pageSize = 10;
    public String cat_id="";

    @Override
    protected ScoreMallContract.Model createModel() {
        return new ScoreMallModel();
    }

    /**
     * The cat_id parameter hides the field of the same name, so the category sent is the argument,
     * not the field. Example: a refresh followed by two load-mores asks for pages 1, 2 and 3.
     */
    public void getScoreMallList(String cat_id,boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            // The page advances before the request and steps back if it fails, so the next try
            // asks for the same page.
            pageNumber = pageNumber + 1;
        }
        getModel().getScoreMallList(UserPrefManager.getToken(),String.valueOf(pageNumber),String.valueOf(pageSize),cat_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ScoreMallListBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ScoreMallListBean> scoreMallListBeanBaseHttpResult) {
                        // When the data is null, the response is dropped without telling the view,
                        // and pageNumber keeps its advanced value.
                        if(null!=scoreMallListBeanBaseHttpResult.getData()){
                            getView().onLoadData(scoreMallListBeanBaseHttpResult.getData().getRows(),isRefresh);
                        }
                    }
                    @Override
                    public void onFailure(String errMessage, boolean isNetWorkError,int code) {
                        // Example: page 2 has loaded, a load-more moves the counter to 3, the
                        // request fails, and the counter goes back to 2.
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errMessage);
                    }
                });
    }

    /**
     * This request is not paged and does not touch pageNumber, so it is independent of the list
     * requests.
     */
    public void getScoreMallIndex() {
        getModel().getScoreMallIndex(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ScoreMallInexBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ScoreMallInexBean> scoreMallInexBeanBaseHttpResult) {
                        if(null!=scoreMallInexBeanBaseHttpResult.getData()){
                            getView().getScoreMallIndex(scoreMallInexBeanBaseHttpResult.getData());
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
                        // This is the same check as in the list request: a success with null data
                        // sends the view no signal.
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
