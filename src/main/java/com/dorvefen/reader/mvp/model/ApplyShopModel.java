/*
 * Supplies two unrelated requests to its presenter: requesting a phone code and loading the list
 * of shop categories. Each is forwarded to the HTTP service with no state kept between them.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.ShopTypeBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ApplyShopContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class ApplyShopModel extends BaseModel implements ApplyShopContract.Model {
    /**
     * Same pass-through as in BindPhoneModel and ForgetPwdModel; type and user_type are sent
     * exactly as given.
     */
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone, String type, String user_type) {
        return RetrofitUtils.getHttpService().getPhoneCode(phone,type,user_type);
    }

    /**
     * Takes no arguments and yields a list of ShopTypeBean.
     */
    @Override
    public Observable<BaseHttpResult<List<ShopTypeBean>>> shopCatList() {
        return RetrofitUtils.getHttpService().shopCatList();
    }
}
