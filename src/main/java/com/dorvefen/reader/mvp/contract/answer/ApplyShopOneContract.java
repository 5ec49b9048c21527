/*
 * Declares the requests of a shop application step: shop categories, a verification code, a user's
 * shop details and an SMS code check. The View gets the details bean and the category entries as a
 * list. It also has no-argument callbacks for a passed check and for a countdown start.
 */
package com.dorvefen.reader.mvp.contract.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerGetInfoBean;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.galsatra.baselibs.mvp.IModel;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface ApplyShopOneContract {

    interface Model extends IModel{
        Observable<BaseHttpResult<ShopCatsBean>> shop_cat();

        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String type, String mobile, String token);

        Observable<BaseHttpResult<AnswerGetInfoBean>> getShopDeteil(String userId);

        Observable<BaseHttpResult<BaseEmptyEntity>> smsChecked(String runType, String smsCode, String token);

    }



    interface View extends IView{

        void getShopDeteil(AnswerGetInfoBean data);
        /**
         * Takes a list of nested ShopCatsBean.DataBean entries, not the ShopCatsBean that shop_cat
         * returns.
         */
        void onCatListData(List<ShopCatsBean.DataBean> data);
        void smsSuccess();
        void startCountDown();

    }
}
