/*
 * Declares two paged list requests keyed by token: price records filtered by type, and recharge
 * records. Each has its own View callback that takes the whole bean and a load-more flag.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.MyPriceListsBean;
import com.dorvefen.reader.data.entity.answer.RechargeListBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface AnswerWalletDateilContract {

    interface Model extends IModel{
        /**
         * type is passed through as a String filter; rechargeList has no such filter.
         */
        Observable<BaseHttpResult<MyPriceListsBean>> myPriceLists(String page, String pageSize, String type, String token);

        Observable<BaseHttpResult<RechargeListBean>> rechargeList(String page, String pageSize, String token);
    }

    interface View extends IView{

        void showPriceDate(MyPriceListsBean data,boolean isLoadMore);

        void showFeeDate(RechargeListBean data,boolean isLoadMore);
    }
}
