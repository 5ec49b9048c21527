/*
 * Submits a feedback entry with the user's token, a type, a contact phone and a description. It
 * then calls onaddFeedback when the server accepts it, or shows the error message when it fails.
 * No input is checked here; empty values are sent as given.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.FeedbackContract;
import com.dorvefen.reader.mvp.model.FeedbackModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    @Override
    protected FeedbackContract.Model createModel() {
        return new FeedbackModel();
    }
    public void addFeedback(String type,String user_phone,String desc){

        mModel.addFeedback(UserPrefManager.getToken(),
                type,
                user_phone,
                desc )
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> response) {
                        // Success is reported without reading the empty response body.
                        getView().onaddFeedback();
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWork, int code) {
                        getView().showError(msg);
                    }
                });
    }
}
