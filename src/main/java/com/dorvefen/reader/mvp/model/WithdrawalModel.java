/*
 * Implements WithdrawalContract.Model with three pass-through requests to the RetrofitUtils HTTP
 * service: paged withdrawal info, submitting a withdrawal and deleting a saved account. Each
 * returns the service Observable without transforming or caching it.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.AddWithdrawBean;
import com.dorvefen.reader.data.entity.main.WithdrawInfoBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.WithdrawalContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class WithdrawalModel extends BaseModel implements WithdrawalContract.Model {

    /**
     * page and pagesize are strings that are forwarded without parsing or bounds checks.
     */
    @Override
    public Observable<BaseHttpResult<WithdrawInfoBean>> withdrawInfo(String token, String page, String pagesize) {
        return RetrofitUtils.getHttpService()
                .withdrawInfo(token, page, pagesize);
    }

    /**
     * price, cardId, withdrawType and the payment password paypsw are sent as given. Any amount or
     * format validation happens elsewhere.
     */
    @Override
    public Observable<BaseHttpResult<AddWithdrawBean>> addWithdraw(String token, String price, String cardId, String withdrawType, String paypsw) {
        return RetrofitUtils.getHttpService()
                .addWithdraw(token, price, cardId, withdrawType, paypsw);
    }

    /**
     * Unlike most methods here, cardId comes before token, matching the argument order of
     * delAccountInfo.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> delAccountInfo(String cardId, String token) {
        return RetrofitUtils.getHttpService()
                .delAccountInfo(cardId, token);
    }
}
