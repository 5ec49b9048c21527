/*
 * Defines a paged comment request for one shop and a View callback that takes the comment rows
 * with a load-more flag.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.home.GoodsEvaluateBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface StoreListEvaContract {

    interface Model extends IModel {

        /**
         * page and pageSize are Strings like shopId, so the caller converts page numbers itself.
         */
        Observable<BaseHttpResult<GoodsEvaluateBean>> goodsComment(String page, String pageSize,
                                                             String shopId);

    }

    interface View extends IView {
        void onGoodsCommentData(List<GoodsEvaluateBean.RowsBean> rows,boolean isLoadMore);
    }
}
