/*
 * Pages through two lists for the wallet detail screen, myPriceLists and rechargeList, and
 * delivers each page with its refresh flag so the view can replace or append. Both methods drive
 * the same pageNumber counter: a refresh resets it to 1, a load-more raises it before the request,
 * and a failed load-more lowers it again. Because the counter is shared, switching between the
 * lists without a refresh continues from the page number the other list reached.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.MyPriceListsBean;
import com.dorvefen.reader.data.entity.answer.RechargeListBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.AnswerWalletDateilContract;
import com.dorvefen.reader.mvp.model.answer.AnswerWalletDateilModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class AnswerWalletDateilPresenter extends BasePresenter<AnswerWalletDateilContract.Model, AnswerWalletDateilContract.View> {
    /**
     * Number of the last requested page, starting at 1; pageSize stays at 20 items per request.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    @Override
    protected AnswerWalletDateilContract.Model createModel() {
        return new AnswerWalletDateilModel();
    }

    public void getWalletList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            // The counter moves before the request and is rolled back on failure, so a failed
            // load-more retries that page next time.
            pageNumber += 1;
        }
        // Numbers go to the model as strings, and the first parameter is always the fixed "0";
        // after a refresh and two load-mores the request carries page "3" and size "20".
        getModel().myPriceLists(UserPrefManager.getToken(), "0", pageNumber + "", pageSize + "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MyPriceListsBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MyPriceListsBean> result) {
                        if (result.getData() != null) {
                            // isRefresh is captured from the call, so the view can tell a fresh
                            // first page from an appended one.
                            getView().showPriceDate(result.getData(), isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        // Only a load-more is undone: if page 3 fails the counter drops back to 2,
                        // so the next load-more asks for 3 again, while a failed refresh leaves it
                        // at 1.
                        if (!isRefresh) {
                            pageNumber -= 1;
                        }
                        getView().showError(errMsg);
                    }
                });


    }
    /**
     * Same paging rules as getWalletList on the same counter: if the wallet list reached page 2, a
     * load-more here requests page 3.
     */
    public void getFeeList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber += 1;
        }
        getModel().rechargeList(UserPrefManager.getToken(), pageNumber + "", pageSize + "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RechargeListBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<RechargeListBean> result) {
                        if (result.getData() != null) {
                            getView().showFeeDate(result.getData(), isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        if (!isRefresh) {
                            // Mirrors the rollback in getWalletList, so a failed load-more is
                            // requested again next time.
                            pageNumber -= 1;
                        }
                        getView().showError(errMsg);
                    }
                });


    }
}
