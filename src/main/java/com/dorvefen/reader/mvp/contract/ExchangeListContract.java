/*
 * Fetches a page of exchange records with a token and hands the rows to the View.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.mine.ExchangeListBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface ExchangeListContract {
    interface View extends IView {
        /**
         * The flag marks the first page rather than whether more pages remain.
         */
        void onLoadData(List<ExchangeListBean.RowsBean> data, boolean isFirstPage);

    }

    interface Model extends IModel {
        /**
         * Page and pageSize are Strings, like the paging arguments elsewhere in these contracts.
         */
        Observable<BaseHttpResult<ExchangeListBean>> exchangeLists(String token, String page, String pageSize);
    }

}
