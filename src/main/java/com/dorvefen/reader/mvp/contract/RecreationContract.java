/*
 * Pairs a paged game-circle list fetch with a view callback for its rows.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.find.RecreationBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface RecreationContract {
    interface View extends IView{
        void onRecreationData(List<RecreationBean.RowsBean> rowsBeanList,boolean isRefresh);
    }

    interface Model extends IModel{
        /**
         * Takes no token, unlike most model calls in these contracts.
         */
        Observable<BaseHttpResult<RecreationBean>> gameCircleList(String page, String pageSize);
    }

}
