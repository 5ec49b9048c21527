/*
 * Maps the login contract one to one onto the HTTP service: an SMS code request, password login,
 * SMS-code login and third-party login. All three login calls emit a UserInfo result, so a caller
 * can handle their success the same way. Nothing is stored here between calls.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.LoginContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Password, SMS-code and third-party login.
 */
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String mobile, String type, String user_type) {
        return RetrofitUtils.getHttpService().getPhoneCode(mobile, type, user_type);
    }

    @Override
    public Observable<BaseHttpResult<UserInfo>> userLogin(String mobile, String pwd, String client_type, String user_type) {
        return RetrofitUtils.getHttpService().userLogin(mobile, pwd, client_type, user_type);
    }

    @Override
    public Observable<BaseHttpResult<UserInfo>> userFastLogin(String mobile, String code, String client_type, String user_type) {
        // code takes the position that pwd has in userLogin. mobile, client_type and user_type
        // keep the same positions.
        return RetrofitUtils.getHttpService().userFastLogin(mobile, code, client_type, user_type);
    }

    @Override
    public Observable<BaseHttpResult<UserInfo>> oAuthLogin(String client_type, String auth_type, String oauth_param, String open_id) {
        // Takes no mobile. The account is identified only through auth_type, oauth_param and
        // open_id as given.
        return RetrofitUtils.getHttpService().oAuthLogin(client_type, auth_type, oauth_param, open_id);
    }
}
