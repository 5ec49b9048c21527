/*
 * Fetches one page of task history from taskHisInex and returns the Observable unsubscribed.
 * Arguments arrive and leave in the order page, type, page_size, which differs from the page,
 * pagesize pairs used elsewhere, so callers must not assume the usual order.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.HisRedBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ShopHisRedContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopHisRedModel extends BaseModel implements ShopHisRedContract.Model{
    @Override
    public Observable<BaseHttpResult<HisRedBean>> getShop_list(String token, String page, String type, String page_size) {
        return RetrofitUtils.getHttpAnswerService().taskHisInex(token, page, type, page_size);
    }
}
