/*
 * Declares a user-index request and a shopTenants request. The View receives the user-index bean,
 * but no View callback takes the ShopTenantsBean.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.data.entity.main.mine.ShopTenantsBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface AnswerWalletContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<AnswerUserIndexBean>> getUserInex(String userId);

        Observable<BaseHttpResult<ShopTenantsBean>> shopTenants(String userId);
    }

    interface View extends IView{

        //他人主页
        void otherIndex(String token);

        void getUserInfo(AnswerUserIndexBean data);


    }
}
