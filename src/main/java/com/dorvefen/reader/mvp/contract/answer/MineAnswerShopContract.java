/*
 * Declares one paged request by token that returns a MineAnsShopBean, and a View callback that
 * takes that bean with a load-more flag.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.MineAnsShopBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MineAnswerShopContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<MineAnsShopBean>> getAnswerShop(String page, String pageSize, String token);

    }

    interface View extends IView{

        void showDate(MineAnsShopBean data,boolean isLoadMore);

    }
}
