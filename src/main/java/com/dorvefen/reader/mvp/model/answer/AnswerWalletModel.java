/*
 * Backs the wallet contract with two independent answer-service calls and keeps no state between
 * them.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.data.entity.main.mine.ShopTenantsBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.AnswerWalletContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class AnswerWalletModel extends BaseModel implements AnswerWalletContract.Model {

    @Override
    public Observable<BaseHttpResult<ShopTenantsBean>> shopTenants(String type) {
        // shopTenants is the only call in this class sent without a token; only the type reaches
        // the service.
        return RetrofitUtils.getHttpAnswerService().shopTenants(type);
    }

    @Override
    public Observable<BaseHttpResult<AnswerUserIndexBean>> getUserInex(String token) {
        // getUserInex forwards to userIndex, the same call MinesModel.getUserInex makes.
        return RetrofitUtils.getHttpAnswerService().userIndex(token);
    }
}
