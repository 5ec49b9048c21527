/*
 * Asks the server whether a newer app version exists and hands the response data to the view. The
 * request sends two fixed "1" values, an empty string and the installed version code. Its
 * BaseObserver gets an extra false argument, and failures are dropped without telling the view.
 */
package com.dorvefen.reader.mvp.presenter;

import android.app.Activity;

import com.dorvefen.reader.app.App;
import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.dorvefen.reader.mvp.contract.MainContract;
import com.dorvefen.reader.mvp.model.MainModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.galsatra.baselibs.utils.AppUtils;

public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Override
    protected MainContract.Model createModel() {
        return new MainModel();
    }

    /**
     * 检查版本号
     */
    public void checkVersion(Activity activity) {
        // Only the last argument varies: the version code that AppUtils reads from the application
        // context, sent as a decimal string.
        getModel().checkVersion(String.valueOf(1),
                String.valueOf(1), "",
                String.valueOf(AppUtils.getVersionCode(App.getContext())))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CheckVersionBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<CheckVersionBean> baseHttpResult) {
                        if (baseHttpResult != null) {
                                // Only the wrapper is checked here, so checkSuccess receives
                                // getData() as it is, including null.
                                getView().checkSuccess(baseHttpResult.getData());
                        }
                    }

                    // A failure leaves the view untouched, with no message shown.
                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {

                    }
                });
    }
}
