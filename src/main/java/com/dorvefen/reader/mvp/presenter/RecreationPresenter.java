/*
 * Loads pages of list rows from the model for the view and tracks the page number, so refreshes
 * and load-mores ask for the right page. Each call sends the page number and the fixed page size
 * of 10 as strings. The rows of the result go to the view together with the refresh flag.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.find.RecreationBean;
import com.dorvefen.reader.mvp.contract.RecreationContract;
import com.dorvefen.reader.mvp.model.RecreationModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class RecreationPresenter extends BasePresenter<RecreationContract.Model, RecreationContract.View> {

    /**
     * The current page, starting at 1; only gameCircleList changes it.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    @Override
    protected RecreationContract.Model createModel() {
        return new RecreationModel();
    }

    public void gameCircleList(boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 1; a load-more advances first, so pages go 1, 2, 3, and
            // a failed load-more steps back.
            pageNumber = 1;
        } else {
            pageNumber = pageNumber + 1;
        }
        getModel().gameCircleList(String.valueOf(pageNumber), String.valueOf(pageSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RecreationBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<RecreationBean> recreationBeanBaseHttpResult) {
                        // A result whose data is null is dropped: the view gets neither rows nor
                        // an error.
                        if(null!=recreationBeanBaseHttpResult.getData()){
                            getView().onRecreationData(recreationBeanBaseHttpResult.getData().getRows(),isRefresh);
                        }
                    }
                    @Override
                    public void onFailure(String errMessage, boolean isNetWorkError,int code) {
                        // Example: after page 3 loads, a load-more asks for 4. If that request
                        // fails, the counter goes back to 3, so the next load-more asks for 4
                        // again. A failed refresh leaves the counter at 1.
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        getView().showError(errMessage);
                    }
                });
    }

}
