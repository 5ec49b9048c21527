/*
 * Declares a single detail request for one answer id and token, and a View callback that takes the
 * MineAnsListDetailBean. There is no paging, so there is no load-more flag.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.MineAnsListDetailBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MineAnswerListDatilContract {

    interface Model extends IModel{

        Observable<BaseHttpResult<MineAnsListDetailBean>> getAnswerShopDateil(String answerId, String token);

    }

    interface View extends IView{

        void showDate(MineAnsListDetailBean data);

    }
}
