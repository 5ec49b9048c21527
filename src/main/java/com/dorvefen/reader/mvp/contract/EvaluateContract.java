/*
 * Fetches a page of a shop's evaluations and hands the rows to the View.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.home.ShopEvaluateBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface EvaluateContract {
    interface View extends IView {
        /**
         * Receives rows nested two levels inside ShopEvaluateBean, first DataBean and then
         * RowsBean.
         */
        void onShopCommentData(List<ShopEvaluateBean.DataBean.RowsBean> data, boolean hasMore);
    }

    interface Model extends IModel {
        /**
         * Needs no token, only the shop id and paging strings.
         */
        Observable<BaseHttpResult<ShopEvaluateBean>> shopComment(String shopId, String page, String pageSize);
    }

}
