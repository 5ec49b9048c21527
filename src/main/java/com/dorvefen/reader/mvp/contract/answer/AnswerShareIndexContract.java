/*
 * Repeats the shareIndex and shareReceive requests and callbacks of AnswerContract with identical
 * signatures.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.AnswerShareIndexBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareReceiveBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface AnswerShareIndexContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<AnswerShareIndexBean>> shareIndex(String activityId, String userId);

        /**
         * Takes only userId and no activityId, matching the same request in AnswerContract.
         */
        Observable<BaseHttpResult<AnswerShareReceiveBean>> shareReceive(String userId);
    }

    interface View extends IView{

        void shareIndex(AnswerShareIndexBean data);

        void shareReceive(AnswerShareReceiveBean data);
    }
}
