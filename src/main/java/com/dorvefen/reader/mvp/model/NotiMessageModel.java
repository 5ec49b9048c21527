/*
 * Forwards token and last_id to the service's getMessageList. Paging works by the last id held
 * rather than by a page number.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.MessageBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.NotiMessageContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Loads notification messages after the given last id.
 */
public class NotiMessageModel extends BaseModel implements NotiMessageContract.Model {
    @Override
    public Observable<BaseHttpResult<MessageBean>> getMessageList(String token, String last_id) {
        return RetrofitUtils.getHttpService().getMessageList(token, last_id);
    }
}
