/*
 * Pairs a token-only rider info fetch with a view callback that receives the RiderInfoBean.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.mine.RiderInfoBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface RiderInfoContract {
    interface View extends IView{
        void onRiderInfo(RiderInfoBean data);
    }

    interface Model extends IModel{
        /**
         * No id is passed; the token is the only argument.
         */
        Observable<BaseHttpResult<RiderInfoBean>> riferInfo(String token);
    }
}
