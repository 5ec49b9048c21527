/*
 * Feeds a coupon list screen from one query filtered by categoryId, receiverId and sort, whose
 * MineMyCouponBean goes to showDate with the isr flag.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.answer.MineMyCouponBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ShopCouponContract {

    interface View extends IView{
        void showDate(MineMyCouponBean data, boolean isr);
    }

    interface  Model extends IModel{
        Observable<BaseHttpResult<MineMyCouponBean>> getMyCoupon(String categoryId,String receiverId,String sort);

    }

}
