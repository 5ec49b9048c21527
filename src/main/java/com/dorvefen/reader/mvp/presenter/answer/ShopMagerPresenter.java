/*
 * Handles a shop management screen. It loads shop info in two forms (getShopDetail and
 * getWaimaiShopDetail), loads the shop category list, submits edits to the shop and submits a new
 * shop application. The public fields work as a form buffer: the view fills them, then calls
 * getEditShop or applyShops, which read them when they run and pass them in a fixed order. Only
 * applyShops sends type, the two licence fields and the three card image fields. Every call except
 * redShopCat sends the token. Results reach the view only when data is non-null, and failures go
 * to showError.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerGetInfoBean;
import com.dorvefen.reader.data.entity.answer.AnswerWaimaiGetInfoBean;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.data.entity.answer.bean.ApplyShopBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ShopMagerContract;
import com.dorvefen.reader.mvp.model.answer.ShopMagerModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;

public class ShopMagerPresenter extends BasePresenter<ShopMagerModel, ShopMagerContract.View> {


    @Override
    protected ShopMagerModel createModel() {
        return new ShopMagerModel();
    }

    /**
     * Each field starts as an empty string, and any field the view leaves unfilled is passed to
     * the model as an empty string.
     */
    public String name = "";
    public String cat_id = "";
    public String logo = "";
    public String images = "";
    public String realname = "";
    public String mobile = "";
    public String province_name = "";
    public String city_name = "";
    public String area_name = "";
    public String address = "";
    /**
     * Opening and closing times are passed as plain strings; nothing here checks their format.
     */
    public String begin_business_time = "";
    public String end_business_time = "";
    /**
     * Coordinates are passed as strings exactly as the caller set them; nothing here parses or
     * checks them.
     */
    public String longitude = "";
    public String latitude = "";
    public String desc = "";
    public String door_number = "";//门牌号
    /**
     * Read only by applyShops, which passes it right after cat_id.
     */
    public String type = "";
    /**
     * The licence and card image fields are read only by applyShops; getEditShop does not send
     * them.
     */
    public String business_licence = "";
    public String business_licence_1 = "";
    public String card_image_front = "";//照片
    public String card_image_opposite = "";//照片
    public String card_image_hand = "";//照片

    /**
     * Public wrapper around the inherited lifecycle provider, the same one every request here
     * passes to RxSchedulers.applySchedulers.
     */
    public LifecycleProvider getLifeCycleProvider(){
        return  this.getLifecycleProvider();
    }

    public void getShopDetail() {
        getModel().getShopDeteil(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerGetInfoBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerGetInfoBean> data) {
                        if (data.getData() != null) {
                            getView().getShopDeteil(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });
    }
    /**
     * Same flow as getShopDetail, but it uses its own model call and result type and reports to
     * getWaimaiShopDeteil on the view.
     */
    public void getWaimaiShopDetail() {
        getModel().getWaimaiShopDeteil(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerWaimaiGetInfoBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerWaimaiGetInfoBean> data) {
                        if (data.getData() != null) {
                            getView().getWaimaiShopDeteil(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });
    }
    public void getEditShop() {
        // The argument order must match the model's editShop parameters exactly. All of them are
        // Strings, so a swapped pair still compiles but sends values in the wrong places.
        getModel().editShop(UserPrefManager.getToken(), name, cat_id,logo, images, realname, mobile, province_name,city_name,area_name,address,door_number, begin_business_time, end_business_time,longitude,latitude,desc)
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> data) {
                        if (data.getData() != null) {
                            getView().editShop();
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });
    }
    public void redShopCat() {
        // The only request in this class that sends no token.
        getModel().shop_cat()
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCatsBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCatsBean> data) {
                        if (data.getData() != null) {
                            getView().shop_catList(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });

    }
    public void applyShops() {
        // Twenty-three String arguments in the order the model's applyShop expects. door_number
        // follows address, and the licence and card image fields come before longitude, latitude
        // and desc.
        getModel().applyShop(UserPrefManager.getToken(), name, cat_id,type, logo, images, realname, mobile, province_name,city_name,area_name,address,door_number, begin_business_time, end_business_time,business_licence,business_licence_1,card_image_front,card_image_opposite,card_image_hand, longitude,latitude,desc)
                .compose(RxSchedulers.applySchedulers(this.getLifecycleProvider()))
                .subscribe(new BaseObserver<ApplyShopBean>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ApplyShopBean> data) {
                        if (data.getData() != null) {
                            // The ApplyShopBean result goes to showDate, the only view callback
                            // here not named after its request.
                            getView().showDate(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean netError, int status) {
                        getView().showError(msg);
                    }
                });

    }
}
