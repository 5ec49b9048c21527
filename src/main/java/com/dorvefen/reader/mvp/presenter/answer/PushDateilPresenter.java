/*
 * Presenter for a task detail screen that fetches one task and deletes it, both keyed by the
 * public id field. The view receives showDate with the task data or del_task after a deletion, and
 * showError with the message on any failure.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.PushDateilBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.PushDateilContract;
import com.dorvefen.reader.mvp.model.answer.PushDateilModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class PushDateilPresenter extends BasePresenter<PushDateilContract.Model,PushDateilContract.View> {
    /**
     * Must hold the task id before either method runs, since the same value drives both the fetch
     * and the delete.
     */
    public String id="";
    @Override
    protected PushDateilContract.Model createModel() {
        return new PushDateilModel();
    }
    public void getPushDateil(){
        // ""+id turns the id into text; if id were assigned null, the request would carry the word
        // null rather than a null reference.
        getModel().pushDateil(UserPrefManager.getToken(),""+id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PushDateilBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<PushDateilBean> result) {
                        if(result.getData()!=null){
                            getView().showDate(result.getData());
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
    public void del_task(){
        getModel().del_task(UserPrefManager.getToken(),""+id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // Deletion is reported only when the response has a non-null body, so a
                        // success with null data leaves the view without a del_task call.
                        if(result.getData()!=null){
                            getView().del_task();
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
}
