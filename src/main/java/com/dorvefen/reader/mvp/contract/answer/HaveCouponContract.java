/*
 * Declares one paged request filtered by order status. Its View callback takes the whole
 * CollectUserBean, the same bean type CollectUserContract's list returns, with a load-more flag.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.CollectUserBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface HaveCouponContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<CollectUserBean>> getHaveCoupon(String page, String pageSize, String orderStatus, String token);

    }

    interface View extends IView{

        void showDate(CollectUserBean data, boolean isLoadMore);

    }
}
