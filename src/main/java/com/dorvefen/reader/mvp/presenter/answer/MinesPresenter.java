/*
 * Handles two requests for the view: loading an index record for the current user and updating age
 * and sex. Both send the stored token, report data or completion to the view on success and pass
 * the error message on failure. The presenter keeps no state between them, so they may be called
 * in any order.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.MinesContract;
import com.dorvefen.reader.mvp.model.answer.MinesModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MinesPresenter extends BasePresenter<MinesContract.Model,MinesContract.View> {
    @Override
    protected MinesContract.Model createModel() {
        return new MinesModel();
    }


    /**
     * A success with data goes to the view's getUserInfo; a success without data gives no callback
     * at all.
     */
    public void getUserInex(){
        getModel().getUserInex(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerUserIndexBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerUserIndexBean> result) {
                        if (result.getData()!=null){
                            getView().getUserInfo(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * Both values are forwarded as given, in the order token, age, sex, and nothing is checked
     * here.
     */
    public void updateUserInfo(String age,String sex){
        getModel().updateUserInfo(UserPrefManager.getToken(),age,sex)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // The view hears of a completed update only when the reply carries data. A
                        // reply with null data calls neither updateUserInfo nor showError.
                        if (result.getData()!=null){
                            getView().updateUserInfo();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
