/*
 * Loads question data in two requests. questionTypeList fetches the category list, and
 * questionList fetches the questions for a single cate_id. Both return the answer service's
 * Observable unsubscribed.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.QuestionCatListBean;
import com.dorvefen.reader.data.entity.answer.QuestionListsBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.QuestionListContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class QuestionListModel extends BaseModel implements QuestionListContract.Model {


    @Override
    public Observable<BaseHttpResult<QuestionCatListBean>> questionTypeList(String token) {
        return RetrofitUtils.getHttpAnswerService().question_cat_list(token);
    }

    @Override
    public Observable<BaseHttpResult<QuestionListsBean>> questionList(String token, String cate_id) {
        // cate_id is passed as given; nothing here checks it for null or empty.
        return RetrofitUtils.getHttpAnswerService().question_lists(token, cate_id);
    }
}
