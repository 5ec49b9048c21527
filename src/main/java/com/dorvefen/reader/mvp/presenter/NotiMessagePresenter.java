/*
 * Requests the notification message list for the stored token and passes the rows to the view. It
 * keeps no paging state: the caller supplies last_id on each call, and the rows arrive without any
 * refresh flag.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.MessageBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.NotiMessageContract;
import com.dorvefen.reader.mvp.model.NotiMessageModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class NotiMessagePresenter extends BasePresenter<NotiMessageContract.Model, NotiMessageContract.View> {
    @Override
    protected NotiMessageContract.Model createModel() {
        return new NotiMessageModel();
    }

    /**
     * last_id is forwarded unchanged with the token. Which value to send for the first load or for
     * later loads is up to the caller.
     */
    public void getMessageList(String last_id) {
        getModel().getMessageList(UserPrefManager.getToken(), last_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MessageBean>(getView() ,false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MessageBean> result) {
                        if (result != null) {
                            MessageBean messageBean = result.getData();
                            if (messageBean != null) {
                                // The rows sit two levels deep, under getLists(), inside the
                                // message payload. Only the rows are passed on.
                                MessageBean.ListsBean mlistbean = messageBean.getLists();
                                getView().onShowNetList(mlistbean.getRows());
                            }
                        }

                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // A failure only shows the error. The view's existing list is left
                        // untouched.
                        getView().showError(errMsg);
                    }
                });
    }
}
