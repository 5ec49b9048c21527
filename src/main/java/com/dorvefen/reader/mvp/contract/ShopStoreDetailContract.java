/*
 * Pairs a goods detail fetch by goodsId with view callbacks for the whole bean and its comment
 * rows.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.home.GoodsDetailBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface ShopStoreDetailContract {
    interface View extends IView{
        void onGoodsDetailData(GoodsDetailBean data);
        /**
         * Takes rows nested inside GoodsDetailBean, so both callbacks can be fed from the same
         * response.
         */
        void onGoodsEvaData(List<GoodsDetailBean.CommentBean.RowsBean> rows);

    }

    interface Model extends IModel{
        Observable<BaseHttpResult<GoodsDetailBean>> goodsDetail(String goodsId);
    }

}
