/*
 * Backs the personal "mine" screen with four calls: logout, loading the user's index info, editing
 * the profile, and fetching another index by type. Logout, info and profile edit read the current
 * token from UserPrefManager at call time, so they use whatever session is stored at that moment.
 * otherIndex sends only its type argument. Each call subscribes with the lifecycle-bound
 * scheduler, sends success to one view callback and sends failure to showError.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.ResHomeIndex;
import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MineContract;
import com.dorvefen.reader.mvp.model.MineModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;

public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    @Override
    protected MineContract.Model createModel() {
        return new MineModel();
    }

    /**
     * Public wrapper around getLifecycleProvider(), so code that holds this presenter can bind
     * other streams to the same lifecycle.
     */
    public LifecycleProvider getLifeCycleProvider() {
        return getLifecycleProvider();
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        // The token is sent with the fixed value "1".
        getModel().loginOut(UserPrefManager.getToken(),"1")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> baseHttpResult) {
                        // Only the wrapper is checked and the empty body is not read, so any
                        // success response calls loginOutSuccess.
                        if (baseHttpResult != null)
                            getView().loginOutSuccess();
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        getView().showError(errorMessage);
                    }
                });
    }

    /**
     * 获取用户基本信息
     */
    public void getUserInfo() {
        // The model method keeps its spelling getUserInex; the token is the only argument.
        getModel().getUserInex(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserIndexBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserIndexBean> baseHttpResult) {
                        // Only the wrapper is checked, so the view's getUserInfo can receive null
                        // data.
                        if (baseHttpResult != null)
                            getView().getUserInfo(baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        getView().showError(errorMessage);
                    }
                });
    }

    /**
     * 编辑修改个人资料
     */
    public void updateUserInfo(String path, String name) {
        // The avatar path and the name are forwarded with the token exactly as given.
        getModel().updateUserInfo(UserPrefManager.getToken(), path, name)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> baseHttpResult) {
                        // Success only notifies the view; no updated data is passed back.
                        if (baseHttpResult != null)
                            getView().updateInfoSuccess();
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        getView().showError(errorMessage);
                    }
                });
    }

    /**
     * 其他指标数
     */
    public void otherIndex(String type) {
        // The observer uses the single-argument BaseObserver constructor, like the login calls,
        // while the other three calls here pass false.
        getModel().otherIndex(type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ResHomeIndex>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ResHomeIndex> baseHttpResult) {
                        // A null body is skipped, so the view hears nothing for an empty result.
                        if (baseHttpResult.getData() != null) {
                            getView().ongetRegHomeIndex(baseHttpResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage, boolean available, int errorCode) {
                        getView().showError(errorMessage);
                    }
                });
    }
}
