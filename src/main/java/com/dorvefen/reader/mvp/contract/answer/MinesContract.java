/*
 * Declares a user-index request, the same one AnswerWalletContract declares, and an update of
 * nickname and head image that returns an empty entity. The View gets the user bean and a
 * no-argument update callback.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MinesContract {

    interface Model extends IModel{
        Observable<BaseHttpResult<AnswerUserIndexBean>> getUserInex(String userId);

        Observable<BaseHttpResult<BaseEmptyEntity>> updateUserInfo(String userId, String nickname, String headImg);
    }

    interface View extends IView{

        void getUserInfo(AnswerUserIndexBean data);

        void updateUserInfo();

    }
}
