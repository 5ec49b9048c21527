/*
 * Defines a paged list of benefit rows that needs no token. The Model fetches by page and size,
 * and the View gets the rows with a hasMore flag.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.find.BenefitBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface BenefitContract {
    interface View extends IView {
        void onBenefitBeanData(List<BenefitBean.RowsBean> data, boolean hasMore);
    }

    interface Model extends IModel {
        /**
         * Page and size are Strings, so numeric values must be converted before the call.
         */
        Observable<BaseHttpResult<BenefitBean>> benefitList(String page, String pageSize);
    }

}
