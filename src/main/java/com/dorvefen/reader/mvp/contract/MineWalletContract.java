/*
 * Reads the user's balance and shows it on the View.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MineWalletContract {
    interface View extends IView {
        /**
         * Receives the price as a String, not a number.
         */
        void showMyPrice(String price);
    }

    interface Model extends IModel {
        /**
         * Yields the full UserIndexBean, the same type that getUserInex returns.
         */
        Observable<BaseHttpResult<UserIndexBean>> myPrice(String token);
    }

}
