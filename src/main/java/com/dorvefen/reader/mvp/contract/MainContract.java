/*
 * Checks for a new app version and passes the result to the View.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MainContract {
    interface View extends IView {
        void checkSuccess(CheckVersionBean version);
    }

    interface Model extends IModel {
        /**
         * Takes a token, a type, an edition code and a terminal, all as Strings.
         */
        Observable<BaseHttpResult<CheckVersionBean>> checkVersion(String token, String type, String edition_code,String terminal);
    }

}
