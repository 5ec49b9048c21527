/*
 * Pairs a paged score fetch with a view callback that gets the whole MyScoreBean rather than just
 * its rows.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.mine.MyScoreBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MyScoreContract {
    interface View extends IView{
        void getScore(MyScoreBean score, boolean isRefresh);
    }

    interface Model extends IModel{
        /**
         * page and pageSize are strings, so callers format the numbers.
         */
        Observable<BaseHttpResult<MyScoreBean>> getScoreList(String token, String page, String pageSize);
    }
}
