/*
 * Pairs a detail fetch for one score mall item with the same coupon call as ScoreMallContract,
 * each reported to the view.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallInexDetailBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ScoreMallDetailContract {
    interface View extends IView{
        void onLoadData(ScoreMallInexDetailBean scoreMallInexDetailBean);
        /**
         * No arguments; the empty response gives the view nothing beyond success.
         */
        void getScoreMallCoupon();
    }

    interface Model extends IModel{
        Observable<BaseHttpResult<ScoreMallInexDetailBean>> getScoreMallDetail(String token, String id);
        Observable<BaseHttpResult<BaseEmptyEntity>> getScoreMallCoupon(String token, String couponId);
    }
}
