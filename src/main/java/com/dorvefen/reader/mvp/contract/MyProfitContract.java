/*
 * Pairs a paged fetch of profit rows with a view callback that receives the rows and a header
 * flag.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.MyProfitBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的收益
 */
public interface MyProfitContract {

    interface View extends IView {
        void onLoadData(List<MyProfitBean.RowsBean> list, boolean isHasHeader);
    }

    interface Model extends IModel {
        /**
         * Only paging is taken besides the token, and current and size are strings.
         */
        Observable<BaseHttpResult<MyProfitBean>> myPriceLists(String token, String current, String size);
    }
}
