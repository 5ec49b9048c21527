/*
 * Requests one page of tasks for a shop by forwarding shop_id, the paging values and the caller's
 * longitude and latitude unchanged to task_list. No location lookup or validation happens here,
 * and the Observable is returned unsubscribed.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.AnswerRedPackeBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.RedPacketAnswerContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class RedPacketAnswerModel extends BaseModel implements RedPacketAnswerContract.Model {
    @Override
    public Observable<BaseHttpResult<AnswerRedPackeBean>> task_list(String token, String shop_id, String page, String pagesize, String longitude, String latitude) {
        return RetrofitUtils.getHttpAnswerService().task_list(token, shop_id, page, pagesize, longitude, latitude);
    }
}
