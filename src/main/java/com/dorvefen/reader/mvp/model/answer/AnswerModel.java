/*
 * Adapts the answer contract to the HTTP answer service. Each of the eight methods gets the
 * service from RetrofitUtils on every call and returns that service's Observable unchanged,
 * passing the caller's arguments in the same order. The model holds no state and never subscribes,
 * so threading, error handling and unwrapping BaseHttpResult fall to whoever subscribes.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerQuestionBean;
import com.dorvefen.reader.data.entity.answer.AnswerReceiveBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareIndexBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareReceiveBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.AnswerContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AnswerModel extends BaseModel implements AnswerContract.Model {
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> addQuestion(String token, String task_id, String question_list) {
        return RetrofitUtils.getHttpAnswerService().add_question(token,task_id,question_list);
    }

    @Override
    public Observable<BaseHttpResult<AnswerQuestionBean>> addAnswer(String token, String id) {
        // Sends a single id to immediate_answer. addAnswers below returns the same
        // AnswerQuestionBean type but sends a shop_id to shop_immediate_answer, so results from
        // the two cannot be told apart by type.
        return RetrofitUtils.getHttpAnswerService().immediate_answer(token,id);
    }

    @Override
    public Observable<BaseHttpResult<AnswerQuestionBean>> addAnswers(String token, String shop_id) {
        return RetrofitUtils.getHttpAnswerService().shop_immediate_answer(token,shop_id);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> add_look(String token, String id) {
        // add_look and add_participants take the same token-and-id pair and both return an empty
        // entity.
        return RetrofitUtils.getHttpAnswerService().add_look(token,id);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> add_participants(String token, String id) {
        return RetrofitUtils.getHttpAnswerService().add_participants(token,id);
    }

    @Override
    public Observable<BaseHttpResult<AnswerReceiveBean>> receive(String token, String id) {
        return RetrofitUtils.getHttpAnswerService().receive(token,id);
    }

    @Override
    public Observable<BaseHttpResult<AnswerShareReceiveBean>> shareReceive(String token) {
        // shareReceive and shareIndex make the same service calls as AnswerShareModel and share no
        // code with it, so a change to either endpoint's arguments must be made in both classes.
        return RetrofitUtils.getHttpAnswerService().shareReceive(token);
    }

    @Override
    public Observable<BaseHttpResult<AnswerShareIndexBean>> shareIndex(String token, String id) {
        return RetrofitUtils.getHttpAnswerService().shareIndex(token,id);
    }
}
