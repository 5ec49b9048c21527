/*
 * Submits a shop tenancy application in one request to the model, together with the stored token.
 * The request carries the contact details and verification code, the shop name and category, the
 * address parts and coordinates, and the image fields for the shop, the identity papers and the
 * licenses. On success the view gets the server's message, and on failure the error message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ShopApplyTenantsContract;
import com.dorvefen.reader.mvp.model.ShopApplyTenantsModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ShopApplyTenantsPresenter extends BasePresenter<ShopApplyTenantsContract.Model, ShopApplyTenantsContract.View> {

    @Override
    protected ShopApplyTenantsContract.Model createModel() {
        return new ShopApplyTenantsModel();
    }

    public void shopApplyTenants(String name, String mobile, String code,
                                 String shop_name, String cat_id, String province_name,
                                 String city_name, String area_name, String address,
                                 String house_number, String longitude, String latitude,
                                 String shop_img_1, String shop_img_2, String id_img_1,
                                 String id_img_2, String id_img_3,
                                 String lincense_1, String lincense_2) {
        // The token comes first, then every field in the order this method receives them, with
        // longitude before latitude. Reordering either signature without the other would send
        // values under the wrong names.
        getModel().shopApplyTenants(UserPrefManager.getToken(), name, mobile, code, shop_name,
                cat_id, province_name, city_name, area_name, address, house_number, longitude,
                latitude, shop_img_1, shop_img_2, id_img_1, id_img_2,
                id_img_3, lincense_1, lincense_2)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> response) {
                        // The message shown on success comes from the response wrapper, not from
                        // its data, which this call never reads.
                        getView().apply(response.getMessage());
                    }

                    @Override
                    public void onFailure(String errMessage, boolean isNetWorkError, int code) {
                        getView().showError(errMessage);
                    }
                });
    }

}
