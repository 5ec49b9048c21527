/*
 * Handles registration in two calls: an SMS code request, then sign-up with that code. registerReg
 * emits UserInfo, the same type the login calls emit.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.RegisterContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Registration: SMS code request and sign-up.
 */
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String mobile, String type, String user_type) {
        return RetrofitUtils.getHttpService().getPhoneCode(mobile, type, user_type);
    }

    @Override
    public Observable<BaseHttpResult<UserInfo>> registerReg(String mobile, String pwd, String code, String client_type) {
        // Takes no user_type, unlike getPhoneCode and the login calls.
        return RetrofitUtils.getHttpService().registerReg(mobile, pwd, code, client_type);
    }
}
