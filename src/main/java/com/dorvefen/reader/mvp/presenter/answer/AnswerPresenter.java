/*
 * Presenter for an answer task flow: it submits questions and answers, records participation and
 * views, claims rewards and loads share data. The public fields shop_id, id, task_id and
 * question_list are state the caller sets before invoking the methods that read them. addQuestion,
 * addParticipants, addLook, receive and shareIndex read task_id; addAnswer reads id; addAnswers
 * reads shop_id; shareReceive needs only the token. Every request carries the UserPrefManager
 * token. addAnswer and addAnswers both deliver through view.addAnswer.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import android.app.Activity;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerQuestionBean;
import com.dorvefen.reader.data.entity.answer.AnswerReceiveBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareIndexBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareReceiveBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.AnswerContract;
import com.dorvefen.reader.mvp.model.answer.AnswerModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class AnswerPresenter extends BasePresenter<AnswerContract.Model, AnswerContract.View> {

    /**
     * These fields default to empty strings, so a field that was never set is sent as "" rather
     * than null.
     */
    public String shop_id = "";
    public String id = "";
    public String task_id = "";
    public String question_list = "";

    @Override
    protected AnswerContract.Model createModel() {
        return new AnswerModel();
    }

    public void addQuestion() {
        // Sends task_id and question_list; a successful submit triggers no view callback, so only
        // failures reach the view.
        getModel().addQuestion(UserPrefManager.getToken(), task_id , question_list)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if (result.getData() != null) {
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    public void addAnswer() {
        // Uses the id field, not task_id.
        getModel().addAnswer(UserPrefManager.getToken(), id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerQuestionBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerQuestionBean> result) {
                        if (result.getData() != null) {
                            getView().addAnswer(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    public void addAnswers(Activity activity) {
        // Uses shop_id and delivers through the same view.addAnswer callback as addAnswer, so the
        // view handles both responses alike.
        getModel().addAnswers(UserPrefManager.getToken(), shop_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerQuestionBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerQuestionBean> result) {
                        if (result.getData() != null) {
                            getView().addAnswer(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                        // Status 110 closes the activity after the error is shown; any other
                        // status leaves the screen open.
                        if (status == 110) {
                            activity.finish();
                        }
                    }
                });

    }

    public void addParticipants() {
        // Sends task_id; as with addQuestion, success is silent and only failures are shown.
        getModel().add_participants(UserPrefManager.getToken(), task_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if (result.getData() != null) {
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    public void addLook() {
        // Sends task_id; success produces no view callback.
        getModel().add_look(UserPrefManager.getToken(), task_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if (result.getData() != null) {
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    public void receive() {
        // The view's receive callback runs only when the response carries data.
        getModel().receive(UserPrefManager.getToken(), task_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerReceiveBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerReceiveBean> result) {
                        if (result.getData() != null) {
                            getView().receive(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }


    public void shareIndex() {
        // Loads share data for the current task_id; a response without data leaves the view
        // unchanged.
        getModel().shareIndex(UserPrefManager.getToken(), task_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerShareIndexBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerShareIndexBean> result) {
                        if (result.getData() != null) {
                            getView().shareIndex(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    public void shareReceive() {
        // Sends only the token, so this call does not depend on any of the task fields.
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
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

}
