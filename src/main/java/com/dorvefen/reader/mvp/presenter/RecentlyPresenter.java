/*
 * Fetches the user's recent order data for the view, sending the stored token and the coordinates
 * held in the public latitue and longitude fields. A caller sets those two fields and then calls
 * latelyOrder. The answer arrives later through a BaseObserver, which either passes the nested
 * data to the view's latelyOrder or shows the error message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.order.RecentlyBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.RecentlyContract;
import com.dorvefen.reader.mvp.model.RecentlyModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class RecentlyPresenter extends BasePresenter<RecentlyContract.Model, RecentlyContract.View> {

    /**
     * Both coordinate fields are read when latelyOrder runs, not earlier, so set them before each
     * call; if they were never set, null is passed to the model.
     */
    public String latitue;
    public String longitude;

    @Override
    protected RecentlyContract.Model createModel() {
        return new RecentlyModel();
    }

    public void latelyOrder() {
        getModel().latelyOrder(UserPrefManager.getToken(),latitue,longitude)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<RecentlyBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<RecentlyBean> recentlyBeanBaseHttpResult) {
                        if(null!=recentlyBeanBaseHttpResult){
                            // The payload is unwrapped twice: first the response's data, then that
                            // object's own getData, and only this inner value reaches the view.
                            getView().latelyOrder(recentlyBeanBaseHttpResult.getData().getData());
                        }
                    }
                    @Override
                    public void onFailure(String errMessage, boolean isNetWorkError,int code) {
                        getView().showError(errMessage);
                    }
                });
    }

}
