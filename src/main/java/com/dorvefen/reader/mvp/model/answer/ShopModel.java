/*
 * Reads a GetStatusBean with get_status and submits scan_off for a user_id and order_id pair. Each
 * returns the answer service's Observable unsubscribed.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.AnswerScanOffBean;
import com.dorvefen.reader.data.entity.answer.GetStatusBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ShopContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopModel extends BaseModel implements ShopContract.Model {

    @Override
    public Observable<BaseHttpResult<GetStatusBean>> get_status(String token) {
        return RetrofitUtils.getHttpAnswerService().get_status(token);
    }

    @Override
    public Observable<BaseHttpResult<AnswerScanOffBean>> scan_off(String token, String user_id, String order_id) {
        // user_id and order_id are both Strings, so swapping them here would compile yet send each
        // value under the other name.
        return RetrofitUtils.getHttpAnswerService().scan_off(token,user_id,order_id);
    }
}
