/*
 * Pairs a paged fetch of recent orders with a view callback receiving the DataBean list.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.order.RecentlyBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface RecentlyContract {
    interface View extends IView{
        /**
         * Shares its name with the model call but takes the result list rather than paging values.
         */
        void latelyOrder(List<RecentlyBean.DataBean> list);
    }

    interface Model extends IModel{
        Observable<BaseHttpResult<RecentlyBean>> latelyOrder(String token, String page, String pageSize);
    }
}
