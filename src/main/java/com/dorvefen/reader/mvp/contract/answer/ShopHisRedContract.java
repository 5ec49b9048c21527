/*
 * Connects a list screen to one query by latitude, longitude, shopId and type, passing HisRedBean
 * and the isr flag to showDate.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.HisRedBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ShopHisRedContract {

    interface View extends IView{
        void showDate(HisRedBean data, boolean isr);
    }

    interface  Model extends IModel{
        Observable<BaseHttpResult<HisRedBean>> getShop_list(String latitude, String longitude, String shopId, String type);

    }


}
