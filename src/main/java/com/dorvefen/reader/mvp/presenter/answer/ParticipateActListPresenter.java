/*
 * Requests one list for id with the stored token and passes it to the view's receive_list, or
 * passes the error text to showError. No paging or other state is kept.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.AnswerReceiveListBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ParticipateActListContract;
import com.dorvefen.reader.mvp.model.answer.ParticipateActListModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ParticipateActListPresenter extends BasePresenter<ParticipateActListContract.Model,ParticipateActListContract.View> {
    /**
     * Must be set before receive_list is called; it is sent unchanged as the second argument.
     */
    public String id="";
    @Override
    protected ParticipateActListContract.Model createModel() {
        return new ParticipateActListModel();
    }


    /**
     * The presenter method and the view method share a name: this one sends the request, and the
     * view's one receives the data.
     */
    public void receive_list(){
        getModel().receive_list(UserPrefManager.getToken(), id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerReceiveListBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerReceiveListBean> result) {
                        // Null data ends the call silently, with no callback to the view.
                        if (result.getData()!=null){
                            getView().receive_list(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

}
