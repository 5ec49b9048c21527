/*
 * Gathers the requests of one activity screen: recording a look, posting an answer or question,
 * joining, receiving and sharing. Every request except shareReceive is keyed by activityId. Only
 * four View callbacks exist, each taking the bean its same-named request returns. add_look,
 * addQuestion and add_participants return empty entities and have no callback.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerQuestionBean;
import com.dorvefen.reader.data.entity.answer.AnswerReceiveBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareIndexBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareReceiveBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface AnswerContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<BaseEmptyEntity>> add_look(String activityId, String answerId);

        Observable<BaseHttpResult<AnswerQuestionBean>> addAnswer(String activityId, String answerContent);

        Observable<BaseHttpResult<BaseEmptyEntity>> addQuestion(String activityId, String questionContent,
                                                                String questionIdId);

        Observable<BaseHttpResult<BaseEmptyEntity>> add_participants(String activityId, String userId);

        Observable<BaseHttpResult<AnswerReceiveBean>> receive(String activityId, String userId);

        Observable<BaseHttpResult<AnswerShareIndexBean>> shareIndex(String activityId, String userId);

        /**
         * Takes only userId, unlike every other request here, which all take an activityId.
         */
        Observable<BaseHttpResult<AnswerShareReceiveBean>> shareReceive(String userId);

        /**
         * Has the same parameters and return type as addAnswer; in this interface the two differ
         * only by name.
         */
        Observable<BaseHttpResult<AnswerQuestionBean>> addAnswers(String activityId, String answerContent);
    }

    interface View extends IView{

        void addAnswer(AnswerQuestionBean data);

        void receive(AnswerReceiveBean data);

        void shareIndex(AnswerShareIndexBean data);

        void shareReceive(AnswerShareReceiveBean data);

    }
}
