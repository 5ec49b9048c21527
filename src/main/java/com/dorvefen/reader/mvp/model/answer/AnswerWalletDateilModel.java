/*
 * Fetches two paged histories from the answer service, a recharge list and a price list, and
 * returns each Observable without subscribing.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.MyPriceListsBean;
import com.dorvefen.reader.data.entity.answer.RechargeListBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.AnswerWalletDateilContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AnswerWalletDateilModel extends BaseModel implements AnswerWalletDateilContract.Model {

    @Override
    public Observable<BaseHttpResult<RechargeListBean>> rechargeList(String token, String page, String pagesize) {
        // page and pagesize are passed as Strings without change, so the caller decides the
        // numbering and the size. Nothing here checks for zero or negative values.
        return RetrofitUtils.getHttpAnswerService().rechargeList(token,page,pagesize);
    }

    @Override
    public Observable<BaseHttpResult<MyPriceListsBean>> myPriceLists(String token, String form_type, String page, String pagesize) {
        // form_type sits between token and the paging pair, in the same position the myPriceLists
        // call lists it.
        return RetrofitUtils.getHttpAnswerService().myPriceLists(token, form_type,page, pagesize);
    }
}
