/*
 * Collects shop application fields in public string fields and submits them in one request. The
 * screen sets the fields one by one, and applyShops reads all of them at call time and sends them
 * with the user token. Any field left unset is sent as its starting value, an empty string. On
 * success the non-null result goes to showDate, and on failure the message goes to showError.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.bean.ApplyShopBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ApplyShopsContract;
import com.dorvefen.reader.mvp.model.answer.ApplyShopsModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ApplyShopsPresenter extends BasePresenter<ApplyShopsContract.Model, ApplyShopsContract.View> {
    /**
     * Every field starts as an empty string, not null.
     */
    public String name = "",cat_id = "",type = "",images = "",realname = "",mobile = "",province_name
            = "",city_name = "",area_name = "",address = "";
    public String begin_business_time = "",end_business_time = "",business_licence = ""
            ,card_image_front = "",card_image_opposite = "";
    public String longitude = "",latitude = "",desc = "";
    public String logo = "",business_licence_1 = "",card_image_hand = "";


    public String door_number = "";
    @Override
    protected ApplyShopsContract.Model createModel() {
        return new ApplyShopsModel();
    }

    public void applyShops() {
        // The argument order follows the model's applyShop signature, not the field declarations:
        // logo is sent fifth, between type and images, and door_number follows address.
        getModel().applyShop(
                UserPrefManager.getToken()
                , name
                , cat_id
                , type
                , logo
                , images
                , realname
                , mobile
                , province_name
                , city_name
                , area_name
                , address
                , door_number
                , begin_business_time
                , end_business_time
                , business_licence
                , business_licence_1
                , card_image_front
                , card_image_opposite
                , card_image_hand
                , longitude
                , latitude
                , desc)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ApplyShopBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ApplyShopBean> result) {
                        if (result.getData() != null) {
                            // Only a response with data reaches the view; an empty success shows
                            // nothing.
                            getView().showDate(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        // Only the message text is shown, whatever the failure was.
                        getView().showError(errMsg);
                    }
                });

    }
}
