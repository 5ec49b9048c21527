/*
 * Defines a paged address list. The Model fetches a page by token, page, size and coordinates, and
 * the View gets the rows with a hasMore flag.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface AddresslistContract {
    interface View extends IView {
        /**
         * This callback reports whether more pages exist, whereas AddressManageContract reports
         * whether the rows are the first page.
         */
        void showAddressList(List<AddressManageBean.RowsBean> rows, boolean hasMore);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<AddressManageBean>> getAddressList(String token, String page, String pageSize, String longitude, String latitude);
    }

}
