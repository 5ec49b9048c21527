/*
 * Declares a paged request for the user's collected items and a delete-by-answer-id request. The
 * View gets the whole page bean with a load-more flag, and a no-argument callback after a delete.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.CollectUserBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface CollectUserContract {

    interface Model extends IModel{
        Observable<BaseHttpResult<CollectUserBean>> getMyColl(String page, String pageSize, String token);

        /**
         * Here the token comes first, while in getMyColl it comes last, so mind the order when
         * calling.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> delColl(String token, String answer_id);

    }

    interface View extends IView{
        void showDate(CollectUserBean data, boolean isLoadMore);
        void delColl();
    }
}
