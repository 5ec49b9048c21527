/*
 * Fetches the current user's rider info with the stored token and passes it to the view's
 * onRiderInfo, or shows the error message on failure.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.mine.RiderInfoBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.RiderInfoContract;
import com.dorvefen.reader.mvp.model.RiderInfoModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class RiderInfoPresenter extends BasePresenter<RiderInfoContract.Model, RiderInfoContract.View> {

    @Override
    protected RiderInfoContract.Model createModel() {
        return new RiderInfoModel();
    }

    public void riferInfo() {
        // The token is read from UserPrefManager on every call, so the request always carries the
        // value stored at that moment.
        getModel().riferInfo(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RiderInfoBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RiderInfoBean> riderInfoBeanBaseHttpResult) {
                        // Only the wrapper is checked for null; whatever getData returns, null
                        // included, goes to the view as it is.
                        if(null!=riderInfoBeanBaseHttpResult){
                            getView().onRiderInfo(riderInfoBeanBaseHttpResult.getData());
                        }
                    }
                    @Override
                    public void onFailure(String errMessage, boolean isNetWorkError,int code) {
                        getView().showError(errMessage);
                    }
                });
    }

}
