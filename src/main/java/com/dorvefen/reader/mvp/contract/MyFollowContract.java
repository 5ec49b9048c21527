/*
 * Pairs a paged, keyword-filtered fetch of followed rows with a view callback that shows them,
 * with a header flag passed alongside.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.mine.MyFollowBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface MyFollowContract {
    interface View extends IView{
        void showMyFollowList(List<MyFollowBean.RowsBean> list, boolean isHasHeader);
    }

    interface Model extends IModel{
        /**
         * All five arguments are strings, including the page values current and size, so callers
         * format numbers themselves.
         */
        Observable<BaseHttpResult<MyFollowBean>> getMyFollowLists(String token, String current, String size, String type, String keyword);
    }
}
