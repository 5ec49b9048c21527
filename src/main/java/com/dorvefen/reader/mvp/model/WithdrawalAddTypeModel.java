/*
 * Implements WithdrawalAddTypeContract.Model with two requests to the RetrofitUtils HTTP service:
 * adding a withdrawal account and requesting a phone verification code.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.AccountInfoBean;
import com.dorvefen.reader.data.entity.main.AddAccountInfoBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.WithdrawalAddTypeContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class WithdrawalAddTypeModel extends BaseModel implements WithdrawalAddTypeContract.Model {

    /**
     * Unpacks token, name, card and type from the AccountInfoBean into separate arguments. A null
     * info throws NullPointerException before any request is built.
     */
    @Override
    public Observable<BaseHttpResult<AddAccountInfoBean>> addAccountInfo(AccountInfoBean info) {
        return RetrofitUtils.getHttpService()
                .addAccountInfo(info.token, info.name, info.card, info.type);
    }

    /**
     * Identical to UpdatePwdModel.getPhoneCode, forwarding phone, type and user_type unchanged.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone, String type, String user_type) {
        return RetrofitUtils.getHttpService()
                .getPhoneCode(phone, type, user_type);
    }
}
