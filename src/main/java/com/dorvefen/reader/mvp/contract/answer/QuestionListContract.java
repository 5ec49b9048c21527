/*
 * Serves a question screen with two independent lookups, questions filtered by userId and
 * categoryId and categories filtered by title, each delivered to its own View callback with the
 * matching bean type.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.QuestionCatListBean;
import com.dorvefen.reader.data.entity.answer.QuestionListsBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface QuestionListContract {

    interface View extends IView{
        void questionList(QuestionListsBean data);

        void questionTypeList(QuestionCatListBean data);
    }

    interface  Model extends IModel{
        Observable<BaseHttpResult<QuestionListsBean>> questionList(String userId,String categoryId);

        Observable<BaseHttpResult<QuestionCatListBean>> questionTypeList(String title);
    }

}
