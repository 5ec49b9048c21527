/*
 * Loads a paged list for a given user_id and ym_id and hands each page to the view. The presenter
 * keeps the current page number between calls and builds each request from the stored token and
 * its public fields. Refresh and load-more share one method, told apart by its flag, and results
 * or error text go back through the view contract.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.HaveCouponInfoBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.HaveCouponInfoContract;
import com.dorvefen.reader.mvp.model.answer.HaveCouponInfoModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class HaveCouponInfoPresenter extends BasePresenter<HaveCouponInfoContract.Model, HaveCouponInfoContract.View> {
    /**
     * Read each time a request is built, so both ids must be set before the first load; both
     * default to empty text.
     */
    public String user_id="";
    public String ym_id="";
    /**
     * The page last requested, starting at 1 and sent as text, so 3 becomes "3".
     */
    private int pageNumber = 1;
    private int pageSize = 20;


    @Override
    protected HaveCouponInfoContract.Model createModel() {
        return new HaveCouponInfoModel();
    }


    /**
     * A refresh resets to page 1; any other call advances one page, even if the previous page
     * has not returned yet, and a failed load-more steps back again.
     */
    public void getHaveInfoList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber += 1;
        }
        getModel().getHaveCouponInfo(UserPrefManager.getToken(), user_id, ym_id,pageNumber + "", pageSize + "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<HaveCouponInfoBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<HaveCouponInfoBean> result) {
                        // A null data payload is dropped quietly: the view is neither updated nor
                        // shown an error.
                        if (result.getData() != null) {
                            getView().showDate(result.getData(),isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }


}
