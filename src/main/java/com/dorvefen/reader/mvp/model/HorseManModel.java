/*
 * Passes rider-application SMS requests straight to the HTTP service from RetrofitUtils. One
 * method asks for a code and the other checks an entered code. No state is kept between the two
 * calls.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.HorseManContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * SMS code request and check for the rider application.
 */
public class HorseManModel extends BaseModel implements HorseManContract.Model {
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String mobile, String type, String user_type) {
        return RetrofitUtils.getHttpService().getPhoneCode(mobile, type, user_type);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> smsChecked(String mobile, String type, String code) {
        // The third argument is the code, whereas the third argument of getPhoneCode is user_type.
        return RetrofitUtils.getHttpService().smsChecked(mobile, type, code);
    }
}
