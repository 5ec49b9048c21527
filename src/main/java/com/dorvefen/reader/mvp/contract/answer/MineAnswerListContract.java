/*
 * Declares a paged request filtered by achieveStatus that returns a MineAnsListBean, and a View
 * callback that takes that bean whole with a load-more flag.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.MineAnsListBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MineAnswerListContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<MineAnsListBean>> getAnswerShopList(String page, String pageSize, String achieveStatus, String token);
    }

    interface View extends IView{

        void showDate(MineAnsListBean data, boolean isLoadMore);

    }
}
