/*
 * Implements UpdatePasswordContract.Model through UpdatePwdModel with four account requests to the
 * RetrofitUtils HTTP service: changing the login password, changing the mobile number, logging out
 * and requesting a phone code. Each returns an Observable of BaseEmptyEntity unchanged, so success
 * or failure is carried only by the BaseHttpResult wrapper.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.UpdatePasswordContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class UpdatePwdModel extends BaseModel implements UpdatePasswordContract.Model {


    /**
     * Forwards to updateLoginPwd in the same argument order. The code is expected to come from an
     * earlier getPhoneCode call.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> updatePwd(String token, String type, String pwd, String code) {
        return RetrofitUtils.getHttpService()
                .updateLoginPwd(token, type, pwd, code);
    }

    /**
     * username carries the new mobile value and is forwarded with the verification code.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> updateMobile(String token, String username, String code) {
        return RetrofitUtils.getHttpService()
                .updateMobile(token, username, code);
    }

    /**
     * client_type is passed through as it is alongside the token.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> loginOut(String token, String client_type) {
        return RetrofitUtils.getHttpService()
                .loginOut(token, client_type);
    }

    /**
     * Uses the same getPhoneCode service call as WithdrawalAddTypeModel, and sends no token.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone, String type, String user_type) {
        return RetrofitUtils.getHttpService()
                .getPhoneCode(phone, type, user_type);
    }
}
