/*
 * Backs the withdrawal flow with calls split across two services. The band lookup and the
 * withdrawal request go to the answer service, while the withdrawal info list and the account
 * deletion go to the general service from getHttpService.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerWithdrawBean;
import com.dorvefen.reader.data.entity.answer.PersonalBandBean;
import com.dorvefen.reader.data.entity.main.WithdrawInfoBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.AnswerWithdrawalContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AnswerWithdrawalModel extends BaseModel implements AnswerWithdrawalContract.Model {

    @Override
    public Observable<BaseHttpResult<PersonalBandBean>> get_band(String token) {
        return RetrofitUtils.getHttpAnswerService().get_band(token);
    }

    @Override
    public Observable<BaseHttpResult<WithdrawInfoBean>> withdrawInfo(String token, String page, String pagesize) {
        return RetrofitUtils.getHttpService().withdrawInfo(token,page,pagesize);
    }

    @Override
    public Observable<BaseHttpResult<AnswerWithdrawBean>> addWithdraw(String token, String price, String id, String type, String psw) {
        // Five Strings, including psw, are forwarded as token, price, id, type, psw. Because all
        // five share one type, a swapped argument still compiles and sends the wrong value.
        return RetrofitUtils.getHttpAnswerService().add_withdraw(token,price,id,type,psw);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> delAccountInfo(String card_id, String token) {
        // card_id comes before token here, unlike the other methods, and is passed to the service
        // in that same order.
        return RetrofitUtils.getHttpService().delAccountInfo(card_id,token);
    }
}
