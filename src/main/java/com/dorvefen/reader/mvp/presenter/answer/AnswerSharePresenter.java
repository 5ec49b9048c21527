/*
 * Loads two data sets for the share screen and hands each to the view: shareIndex fetches index
 * data and shareReceive fetches receive data, each with the stored user token. Both build an
 * observable from the model, apply RxSchedulers with the presenter's lifecycle provider, and
 * subscribe a BaseObserver. That observer forwards non-null data to a matching view method and
 * passes failures to showError. The two calls share no state and can be made in any order.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.AnswerShareIndexBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareReceiveBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.AnswerShareIndexContract;
import com.dorvefen.reader.mvp.model.answer.AnswerShareModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class AnswerSharePresenter extends BasePresenter<AnswerShareIndexContract.Model, AnswerShareIndexContract.View> {

    @Override
    protected AnswerShareIndexContract.Model createModel() {
        return new AnswerShareModel();
    }

    public void shareIndex() {
        // The second argument is a fixed empty string, and the token is read at call time, so a
        // change of login takes effect on the next call.
        getModel().shareIndex(UserPrefManager.getToken(), "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerShareIndexBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerShareIndexBean> result) {
                        // A success with null data updates nothing on screen, and no error is
                        // shown either.
                        if (result.getData() != null) {
                            getView().shareIndex(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        // Network and server failures reach the view the same way, as message text
                        // only; isNetError and errorCode are not used.
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * Same request pattern as shareIndex, but the model takes only the token here.
     */
    public void shareReceive() {
        getModel().shareReceive(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerShareReceiveBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerShareReceiveBean> result) {
                        if (result.getData() != null) {
                            getView().shareReceive(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        // As in shareIndex, only the message text reaches the view.
                        getView().showError(errMsg);

                    }
                });

    }


}
