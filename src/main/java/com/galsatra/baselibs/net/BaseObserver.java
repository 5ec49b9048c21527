/*
 * Adapts an RxJava observer of BaseHttpResult responses into two callbacks, onSuccess and
 * onFailure, which subclasses implement. Subscribing shows the view's loading indicator and each
 * terminal event hides it again, unless dialogs were turned off or no view was given. A server
 * result is routed by its own flags: success goes to onSuccess, a login-elsewhere result is posted
 * to RxBus as a LoginStatusEvent without calling either callback, and anything else goes to
 * onFailure with the server status. Thrown errors go to onFailure with code -1.
 */
package com.galsatra.baselibs.net;

import android.accounts.NetworkErrorException;

import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.event.LoginStatusEvent;
import com.galsatra.baselibs.net.exception.ServerException;
import com.galsatra.baselibs.rx.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * description:  自定义Observable对象
 */

public abstract class BaseObserver<T> implements Observer<BaseHttpResult<T>> {

    /**
     * Defaults to true, so the one-argument constructor shows and hides loading.
     */
    private boolean isShowDialog = true;//是否显示对话框
    private IView mView;

    public BaseObserver(IView view) {
        mView = view;
    }

    public BaseObserver(IView view, boolean showDialog) {
        this.mView = view;
        this.isShowDialog = showDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        showLoadingDialog();
    }

    @Override
    public void onNext(BaseHttpResult<T> baseResult) {
        hideLoadingDialog();
        if (baseResult.isSuccessFul()) {
            onSuccess(baseResult);
        } else if (baseResult.isLoginOther()) {
            RxBus.getDefault().post(new LoginStatusEvent(baseResult.getStatus(), baseResult.getMessage()));
        } else {
            onFailure(baseResult.getMessage(), false, baseResult.getStatus());
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoadingDialog();
        // Only these four exception types set the netWorkError flag; for example, a parse error
        // reaches onFailure with false and code -1.
        boolean isNetWorkError = e instanceof ConnectException
                || e instanceof TimeoutException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException;
        if (isNetWorkError) {
            onFailure(ServerException.handleException(e).getMessage(), true, -1);
        } else {
            onFailure(ServerException.handleException(e).getMessage(), false, -1);
        }
    }

    @Override
    public void onComplete() {
        hideLoadingDialog();
    }


    /************************************************** 抽象定义回调 *******************************************************************/
    /**
     * 成功回调
     */
    public abstract void onSuccess(BaseHttpResult<T> t);


    /**
     * 失败回调
     */
    public abstract void onFailure(String message, boolean netWorkError, int code);


    private void showLoadingDialog() {
        if (isShowDialog && mView != null) {
            mView.showLoading();
        }
    }


    private void hideLoadingDialog() {
        if (isShowDialog && mView != null) {
            mView.hideLoading();
        }
    }

}
