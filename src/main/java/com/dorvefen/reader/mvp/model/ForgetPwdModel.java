/*
 * Exposes two service calls for a password reset: one requests a phone code, and forgetPsw sends
 * the mobile, password, code, type and user_type. The model keeps no state and does not check that
 * a code was requested first.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ForgetPwdContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ForgetPwdModel extends BaseModel implements ForgetPwdContract.Model {
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone, String type, String user_type) {
        return RetrofitUtils.getHttpService().getPhoneCode(phone, type, user_type);
    }

    /**
     * pwd goes second, before code; both are Strings, so their order must match forgetPsw.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> forgetPsw(String mobile, String pwd, String code, String type, String user_type) {
        return RetrofitUtils.getHttpService().forgetPsw(mobile, pwd, code, type, user_type);
    }
}
