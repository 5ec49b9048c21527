/*
 * Presenter for choosing questions: questionTypeList fetches the question categories, and
 * questionList fetches the questions for the id stored in the public id field. questionList reads
 * id when it is called, so id must be set before that call, while questionTypeList does not use
 * it. Results go to the matching view methods and failures to showError.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.QuestionCatListBean;
import com.dorvefen.reader.data.entity.answer.QuestionListsBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.QuestionListContract;
import com.dorvefen.reader.mvp.model.answer.QuestionListModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class QuestionListPresenter extends BasePresenter<QuestionListContract.Model,QuestionListContract.View> {
    /**
     * Empty by default; questionList still sends its request when id is empty.
     */
    public String id="";
    @Override
    protected QuestionListContract.Model createModel() {
        return new QuestionListModel();
    }
    public void questionTypeList(){
        getModel().questionTypeList(UserPrefManager.getToken()).
                compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<QuestionCatListBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<QuestionCatListBean> result) {
                        // Null data is dropped without any view callback, the same as in
                        // questionList.
                        if(result.getData()!=null){
                            getView().questionTypeList(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
    public void questionList(){
        // Nothing here cancels an earlier request, so quick calls with different ids each deliver
        // their own questionList callback when their responses arrive.
        getModel().questionList(UserPrefManager.getToken(),id).
                compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<QuestionListsBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<QuestionListsBean> result) {
                        if(result.getData()!=null){
                            getView().questionList(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
}
