/*
 * Forwards three calls to the answer service: Alipay and Wx order requests through rechargBondAli
 * and rechargBondWx, plus get_band. Each returns the service's Observable without subscribing.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.PersonalBandBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.AnswerRechargeBondContract;
import com.dorvefen.reader.pay.AlipayPayResponse;
import com.dorvefen.reader.pay.WxPayResponse;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AnswerRechargeBandModel extends BaseModel implements AnswerRechargeBondContract.Model {
    @Override
    public Observable<BaseHttpResult<AlipayPayResponse>> cashierIndexAlipay(String token, String paytype) {
        // Unlike AnswerRechargeModel, no price is sent here; only token and paytype reach the
        // service.
        return RetrofitUtils.getHttpAnswerService().rechargBondAli(token,paytype);
    }

    @Override
    public Observable<BaseHttpResult<WxPayResponse>> cashierIndexWxpay(String token, String paytype) {
        return RetrofitUtils.getHttpAnswerService().rechargBondWx(token,paytype);
    }

    @Override
    public Observable<BaseHttpResult<PersonalBandBean>> get_band(String token) {
        // get_band needs only the token and is the same call AnswerWithdrawalModel.get_band makes.
        return RetrofitUtils.getHttpAnswerService().get_band(token);
    }
}
