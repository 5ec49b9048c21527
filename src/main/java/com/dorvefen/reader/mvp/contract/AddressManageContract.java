/*
 * Declares the MVP pair for a paged address list with delete. The Model returns RxJava Observables
 * that wrap server results in BaseHttpResult, and the View receives the rows of each page.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface AddressManageContract {
    interface View extends IView {
        /**
         * The flag marks whether these rows belong to the first page, so a first load can be told
         * apart from a later one.
         */
        void onLoadAddressList(List<AddressManageBean.RowsBean> data, boolean isFirstPage);

    }

    interface Model extends IModel {
        /**
         * Every argument is passed as a String, including the page numbers and the coordinates.
         */
        Observable<BaseHttpResult<AddressManageBean>> getAddressList(String token, String page, String pageSize, String longitude, String latitude);

        /**
         * The payload type is BaseEmptyEntity, so the outcome comes from the BaseHttpResult
         * wrapper rather than from a body.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> delAddress(String token, String id);
    }

}
