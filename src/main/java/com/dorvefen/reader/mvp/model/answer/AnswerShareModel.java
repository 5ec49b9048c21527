/*
 * Serves the share contract with two answer-service calls: shareReceive, which needs only the
 * token, and shareIndex, which also takes an id.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.AnswerShareIndexBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareReceiveBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.AnswerShareIndexContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AnswerShareModel extends BaseModel implements AnswerShareIndexContract.Model {
    @Override
    public Observable<BaseHttpResult<AnswerShareReceiveBean>> shareReceive(String token) {
        // This is the same call as AnswerModel.shareReceive, and the two classes share no code, so
        // both must change together if the endpoint's arguments change.
        return RetrofitUtils.getHttpAnswerService().shareReceive(token);
    }

    @Override
    public Observable<BaseHttpResult<AnswerShareIndexBean>> shareIndex(String token, String id) {
        return RetrofitUtils.getHttpAnswerService().shareIndex(token,id);
    }
}
