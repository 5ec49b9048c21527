/*
 * Pairs a token-only ShopTenantsBean fetch with a view callback that receives only a status
 * string.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.mine.ShopTenantsBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ShopTenantsContract {
    interface View extends IView{

        /**
         * Gets shopStatus as a string, not the whole bean.
         */
        void apply(String shopStatus);
    }

    interface Model extends IModel{
        Observable<BaseHttpResult<ShopTenantsBean>> shopTenants(String token);
    }
}
