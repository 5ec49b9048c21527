/*
 * Loads a paged shop list through answer_shops on the answer service.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.MineAnsShopBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.MineAnswerShopContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MineAnswerShopModel extends BaseModel implements MineAnswerShopContract.Model {
    @Override
    public Observable<BaseHttpResult<MineAnsShopBean>> getAnswerShop(String token, String page, String pagesize) {
        // Only token, page and pagesize are sent. The Observable is returned without subscribing,
        // so any errors reach the subscriber.
        return RetrofitUtils.getHttpAnswerService().answer_shops(token,page,pagesize);
    }
}
