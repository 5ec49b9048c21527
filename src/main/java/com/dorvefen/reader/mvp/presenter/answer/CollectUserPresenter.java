/*
 * Shows the user's collection list page by page and removes one collected entry. getShopCollList
 * keeps pageNumber in step with the list on screen: a refresh goes back to page 1, and a load-more
 * advances before the request and steps back if it fails. delColl removes the entry whose id the
 * caller has put in the public id field, so that field has to be set before each call. Both calls
 * send the stored token and report failures through showError.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.CollectUserBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.CollectUserContract;
import com.dorvefen.reader.mvp.model.answer.CollectUserModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class CollectUserPresenter extends BasePresenter<CollectUserContract.Model, CollectUserContract.View> {

    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Target of delColl; empty until the caller sets it.
     */
    public String id = "";
    @Override
    protected CollectUserContract.Model createModel() {
        return new CollectUserModel();
    }

    /**
     * A refresh requests page 1, and two load-mores then request pages 2 and 3, each with 20
     * items.
     */
    public void getShopCollList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            // Rolled back on failure, so a failed load is asked for again.
            pageNumber += 1;
        }
        getModel().getMyColl(UserPrefManager.getToken(), pageNumber + "", pageSize + "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CollectUserBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<CollectUserBean> result) {
                        if (result.getData() != null) {
                            getView().showDate(result.getData(),isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        if (!isRefresh) {
                            // After a failed load-more of page 3 the counter is back at 2.
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });


    }
    public void delColl() {
        getModel().delColl(UserPrefManager.getToken(), id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if (result.getData() != null) {
                            // The view is told about the deletion only when the response carries
                            // data.
                            getView().delColl();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        getView().showError(errMsg);
                    }
                });

    }
}
