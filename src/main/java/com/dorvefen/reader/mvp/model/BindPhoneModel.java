/*
 * Exposes two service calls: requesting a phone code, and binding an OAuth account through
 * oAuthBind, which returns UserInfo. Both are stateless forwards, so the model itself does not
 * enforce that a code is requested before binding.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.BindPhoneContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class BindPhoneModel extends BaseModel implements BindPhoneContract.Model {
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone, String type, String user_type) {
        return RetrofitUtils.getHttpService().getPhoneCode(phone, type, user_type);
    }

    /**
     * Eleven Strings go through in a fixed order, with open_id, nickname and portrait after code;
     * adding a field means changing this call and the service signature together.
     */
    @Override
    public Observable<BaseHttpResult<UserInfo>> oAuthBind(String mobile, String user_type, String client_type, String auth_type, String bind_type, String pwd, String oauth_param, String open_id, String code, String nickname, String portrait) {
        return RetrofitUtils.getHttpService().oAuthBind(mobile, user_type, client_type, auth_type, bind_type, pwd, oauth_param, open_id, code, nickname, portrait);
    }
}
