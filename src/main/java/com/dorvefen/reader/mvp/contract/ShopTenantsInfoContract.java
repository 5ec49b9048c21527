/*
 * Pairs a token-only fetch of shop application info with a view callback receiving the
 * ShopApplyInfoBean.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.mine.ShopApplyInfoBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * 入驻申请加载信息
 */
public interface ShopTenantsInfoContract {
    interface View extends IView{
        void applyInfo(ShopApplyInfoBean shopApplyInfoBean);
    }

    interface Model extends IModel{
        /**
         * Only the token is passed; no id selects the record.
         */
        Observable<BaseHttpResult<ShopApplyInfoBean>> shopApplyInfo(String token);
    }
}
