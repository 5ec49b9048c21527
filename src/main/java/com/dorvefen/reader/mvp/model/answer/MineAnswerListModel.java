/*
 * Loads a paged answer list for one shop through answer_list on the answer service.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.MineAnsListBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.MineAnswerListContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MineAnswerListModel extends BaseModel implements MineAnswerListContract.Model {
    @Override
    public Observable<BaseHttpResult<MineAnsListBean>> getAnswerShopList(String token, String shop_id, String page, String pagesize) {
        // shop_id selects the shop, and page and pagesize follow it as Strings, forwarded
        // unchanged.
        return RetrofitUtils.getHttpAnswerService().answer_list(token,shop_id,page,pagesize);
    }
}
