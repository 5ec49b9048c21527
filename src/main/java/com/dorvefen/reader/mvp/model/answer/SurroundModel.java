/*
 * getShop_list forwards longitude, latitude, distance_by, cat, page, pagesize, name and city
 * unchanged to shopList. shop_cat loads ShopCatsBean categories through the same request
 * ShopMagerModel makes. Neither call sends a token, and both return the Observable unsubscribed.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.data.entity.answer.SurroundBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.SurroundContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class SurroundModel extends BaseModel implements SurroundContract.Model{

    @Override
    public Observable<BaseHttpResult<SurroundBean>> getShop_list(String longitude, String latitude, String distance_by, String cat, String page, String pagesize, String name, String city) {
        return RetrofitUtils.getHttpAnswerService().shopList(longitude,latitude,distance_by,cat,page,pagesize,name,city);
    }

    @Override
    public Observable<BaseHttpResult<ShopCatsBean>> shop_cat() {
        return RetrofitUtils.getHttpAnswerService().shop_cat();
    }
}
