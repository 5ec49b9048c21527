/*
 * Declares one paged request by collection type, lng and lat that returns a MyCollBean, and a View
 * callback that takes it with a load-more flag.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.MyCollBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MyCollContract {

    interface Model extends IModel{
        Observable<BaseHttpResult<MyCollBean>> getMyColl(String page, String pageSize, String lng, String lat, String collType, String token);
    }

    interface View extends IView {

        void showDate(MyCollBean data, boolean isLoadMore);

    }
}
