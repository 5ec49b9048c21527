/*
 * Declares one request for an activity's receive list for a user, returning an
 * AnswerReceiveListBean, and a View callback that takes that bean. It has no paging parameters.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.AnswerReceiveListBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ParticipateActListContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<AnswerReceiveListBean>> receive_list(String activityId, String userId);

    }

    interface View extends IView{

        void receive_list(AnswerReceiveListBean data);

    }
}
