/*
 * Supports the first shop-application step. It requests and checks SMS codes through the general
 * service, and it fetches the category list and the existing shop info through the answer service.
 * These calls are independent here, so the order between sending a code and checking it is left to
 * the caller.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerGetInfoBean;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ApplyShopOneContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ApplyShopOneModel extends BaseModel implements ApplyShopOneContract.Model {
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone, String type, String user_type) {
        return RetrofitUtils.getHttpService().getPhoneCode(phone,type,user_type);
    }

    @Override
    public Observable<BaseHttpResult<ShopCatsBean>> shop_cat() {
        // shop_cat takes no token or other argument.
        return RetrofitUtils.getHttpAnswerService().shop_cat();
    }

    @Override
    public Observable<BaseHttpResult<AnswerGetInfoBean>> getShopDeteil(String token) {
        // getShopDeteil maps to get_info and sends only the token.
        return RetrofitUtils.getHttpAnswerService().get_info(token);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> smsChecked(String phone, String type, String code) {
        return RetrofitUtils.getHttpService().smsChecked(phone, type, code);
    }
}
