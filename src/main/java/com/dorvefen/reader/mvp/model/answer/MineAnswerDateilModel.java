/*
 * Loads the detail of one answer task for the given task_id through answer_detail on the answer
 * service and returns the Observable without subscribing.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.MineAnsListDetailBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.MineAnswerListDatilContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MineAnswerDateilModel extends BaseModel implements MineAnswerListDatilContract.Model {
    @Override
    public Observable<BaseHttpResult<MineAnsListDetailBean>> getAnswerShopDateil(String token, String task_id) {
        // Only token and task_id are sent; this detail call takes no paging arguments.
        return RetrofitUtils.getHttpAnswerService().answer_detail(token,task_id);
    }
}
