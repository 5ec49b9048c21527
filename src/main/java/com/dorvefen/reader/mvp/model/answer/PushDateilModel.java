/*
 * Loads one task's details through taskInfo and deletes a task through del_task, both keyed by
 * token and id. The Observables are returned unsubscribed. PushTaskModel makes the same two calls,
 * so a change to either request's arguments must be matched there.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.PushDateilBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.PushDateilContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class PushDateilModel  extends BaseModel implements PushDateilContract.Model{
    @Override
    public Observable<BaseHttpResult<PushDateilBean>> pushDateil(String token, String id) {
        return RetrofitUtils.getHttpAnswerService().taskInfo(token,id);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> del_task(String token, String id) {
        return RetrofitUtils.getHttpAnswerService().del_task(token,id);
    }
}
