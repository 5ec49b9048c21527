/*
 * Fetches the receive list for one id through receive_list on the answer service and returns the
 * Observable without subscribing.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.AnswerReceiveListBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ParticipateActListContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ParticipateActListModel extends BaseModel implements ParticipateActListContract.Model {
    @Override
    public Observable<BaseHttpResult<AnswerReceiveListBean>> receive_list(String token, String id) {
        // Unlike the paged lists in this package, this call sends no page or pagesize, only token
        // and id.
        return RetrofitUtils.getHttpAnswerService().receive_list(token,id);
    }
}
