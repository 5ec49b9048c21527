/*
 * Implements SignContract.Model with three pass-through requests to the RetrofitUtils HTTP
 * service: the sign page state, the sign action and the sign rules. None of them keeps state, and
 * each returns the service Observable unchanged.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.mine.SignDoBean;
import com.dorvefen.reader.data.entity.main.mine.SignPageBean;
import com.dorvefen.reader.data.entity.main.mine.SignRuleBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.SignContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class SignModel extends BaseModel implements SignContract.Model {

    /**
     * Maps to signPage with only the token.
     */
    @Override
    public Observable<BaseHttpResult<SignPageBean>> getSignPage(String token) {
        return RetrofitUtils.getHttpService()
                .signPage(token);
    }

    /**
     * Maps to signDo and yields a SignDoBean result. The caller decides whether to reload the page
     * afterwards.
     */
    @Override
    public Observable<BaseHttpResult<SignDoBean>> getSignDo(String token) {
        return RetrofitUtils.getHttpService()
                .signDo(token);
    }

    /**
     * Takes no token, so the rules request does not depend on the user. It calls the service
     * method signRul.
     */
    @Override
    public Observable<BaseHttpResult<SignRuleBean>> getSignRule() {
        return RetrofitUtils.getHttpService()
                .signRul();
    }
}
