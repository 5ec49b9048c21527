/*
 * Loads shop details in two forms and sends a collect request. getHomeShopDetails fetches a shop
 * by id via shopInfo, and getShopDetails sends only the token to shop_home_index. collectDo sends
 * a shop_id and returns a CollectDoBean. All three return the answer service's Observable
 * unsubscribed.
 */
package com.dorvefen.reader.mvp.model.answer;

import com.dorvefen.reader.data.entity.answer.CollectDoBean;
import com.dorvefen.reader.data.entity.answer.ShopDetailBean;
import com.dorvefen.reader.data.entity.answer.ShopHomeDetailsBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.answer.ShopDetailsContract;
import com.galsatra.baselibs.mvp.BaseModel;
import com.galsatra.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ShopDetailsModel extends BaseModel implements ShopDetailsContract.Model {

    @Override
    public Observable<BaseHttpResult<ShopHomeDetailsBean>> getHomeShopDetails(String token, String id) {
        // This request names the shop by id, whereas getShopDetails below sends nothing but the
        // token and returns a different bean type.
        return RetrofitUtils.getHttpAnswerService().shopInfo(token, id);
    }

    @Override
    public Observable<BaseHttpResult<ShopDetailBean>> getShopDetails(String token) {
        return RetrofitUtils.getHttpAnswerService().shop_home_index(token);
    }

    @Override
    public Observable<BaseHttpResult<CollectDoBean>> collectDo(String token, String shop_id) {
        return RetrofitUtils.getHttpAnswerService().collectDo(token,shop_id);
    }

}
