/*
 * Declares one query, task_list, which takes six String filters and yields AnswerRedPackeBean, the
 * type showDate receives; unlike several sibling contracts, the View takes no isr flag.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.AnswerRedPackeBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface RedPacketAnswerContract {

    interface View extends IView{
        void showDate(AnswerRedPackeBean data);

    }

    interface  Model extends IModel{
        Observable<BaseHttpResult<AnswerRedPackeBean>> task_list(String keyword,String articleId,String categoryId,String embedData,String endingTitle,String userId);


    }

}
