/*
 * Fetches one detail record for task_id with the stored token and shows it in the view, or passes
 * the error message on failure. No paging or local state is kept beyond the id.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.MineAnsListDetailBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.MineAnswerListDatilContract;
import com.dorvefen.reader.mvp.model.answer.MineAnswerDateilModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class MineAnswerListDateilPresenter extends BasePresenter<MineAnswerListDatilContract.Model, MineAnswerListDatilContract.View> {
    /**
     * Must hold the task id before getAnswerShopDateil is called, because it is read when the
     * request is built.
     */
    public String task_id = "";

    @Override
    protected MineAnswerListDatilContract.Model createModel() {
        return new MineAnswerDateilModel();
    }


    public void getAnswerShopDateil() {
        // Appending "" to a String leaves its text as it is, and a null field would be sent as
        // "null".
        getModel().getAnswerShopDateil(UserPrefManager.getToken(), task_id + "")
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MineAnsListDetailBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<MineAnsListDetailBean> result) {
                        // Without data the success path does nothing, so the view keeps whatever
                        // it showed before.
                        if (result.getData() != null) {
                            getView().showDate(result.getData());
                        }

                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
            }
        });
    }



}
