/*
 * Groups three score mall calls, a paged list, an index fetch and a coupon call by couponId, each
 * with a view callback; the coupon call returns only an empty entity.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallInexBean;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallListBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface ScoreMallContract {
    interface View extends IView{
        void onLoadData(List<ScoreMallListBean.RowsBean> rowsBeans, boolean isRefresh);
        void getScoreMallIndex(ScoreMallInexBean scoreMallInexBean);
        /**
         * Takes no arguments because the coupon call's body is empty, so the view must keep track
         * of which coupon it requested.
         */
        void getScoreMallCoupon();
    }

    interface Model extends IModel{
        Observable<BaseHttpResult<ScoreMallListBean>> getScoreMallList(String token, String pageNo, String pageSize, String flag);
        Observable<BaseHttpResult<ScoreMallInexBean>> getScoreMallIndex(String token);
        Observable<BaseHttpResult<BaseEmptyEntity>> getScoreMallCoupon(String token, String couponId);
    }
}
