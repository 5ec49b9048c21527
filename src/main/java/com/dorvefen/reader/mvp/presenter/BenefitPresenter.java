/*
 * Loads pages of benefit entries for the view. The request carries only the page number and size,
 * with no token. The page counter persists between calls, and isRefresh goes to the view with each
 * page's rows.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.find.BenefitBean;
import com.dorvefen.reader.mvp.contract.BenefitContract;
import com.dorvefen.reader.mvp.model.BenefitModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class BenefitPresenter extends BasePresenter<BenefitContract.Model, BenefitContract.View> {
    @Override
    protected BenefitContract.Model createModel() {
        return new BenefitModel();
    }

    /**
     * The page size is fixed at 10, so the second load-more after a refresh asks for page 3 with
     * size 10.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * pageNumber is 1 after a refresh and is incremented for each load-more; a failed load-more
     * steps it back so the same page is requested again.
     */
    public void benefitList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        getModel().benefitList(pageNumber + "", pageSize + "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BenefitBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BenefitBean> result) {
                        // Rows reach the view only when data is non-null; otherwise the counter
                        // stays advanced and the view gets no callback.
                        if (result.getData() != null) {
                            getView().onBenefitBeanData(result.getData().getRows(), isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // For example, a first-ever load-more sends page 2, and if it fails the
                        // counter returns to 1.
                        if (!isRefresh && pageNumber > 1) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }
}
