/*
 * Pages through the full coupon list filtered by type, status and category. The page counter is
 * kept in the presenter: a refresh resets it, a load-more advances it, and it steps back when a
 * load-more fails. The data and the isRefresh flag go to the view together.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.mine.CouponAllListBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.CouponAllContract;
import com.dorvefen.reader.mvp.model.CouponAllModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MyCouponAllPresenter extends BasePresenter<CouponAllContract.Model, CouponAllContract.View> {
    private int pageNumber = 1;
    private int pageSize = 10;
    public String cat_id = "";
    @Override
    protected CouponAllContract.Model createModel() {
        return new CouponAllModel();
    }

    /**
     * Filters are not stored between calls, so a load-more must pass the same type, status and
     * cat_id as the refresh before it, or its page comes from a different list.
     */
    public void getCouponAllLists(String type,String status,String cat_id,boolean isRefresh) {
        // A refresh resets to page 1; any other call advances by one before the request, pageSize
        // 10, and the count steps back if a load-more request fails.
        if(isRefresh) {
            pageNumber = 1;
        }else {
            pageNumber++;
        }
        // Arguments go to the model in this order: token, page, size, type, status, cat_id.
        getModel().getCouponAll(UserPrefManager.getToken(), String.valueOf(pageNumber), String.valueOf(pageSize), type, status,cat_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CouponAllListBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<CouponAllListBean> baseHttpResult) {
                        // Null data is skipped; otherwise the view gets the whole
                        // CouponAllListBean plus isRefresh.
                        if (baseHttpResult.getData() != null)
                            getView().showCouponAllData(baseHttpResult.getData(),isRefresh);
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        // A failed refresh leaves the counter at 1, so only load-more needs a
                        // rollback.
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errorMessage);
                    }
                });
    }
}
