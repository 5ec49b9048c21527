/*
 * Loads one shop's details and its product categories, and switches whether the current user
 * follows the shop. The caller sets longitude, latitue and shopId first, and each request sends
 * these fields as they are, including the empty-string defaults. shopDetail keeps the returned
 * bean in shopDetailBean. fllowMe reads and updates that bean's follow flag, so following works
 * only after a detail load has succeeded. All three requests run through
 * RxSchedulers.applySchedulers with the presenter's lifecycle provider, and every failure goes to
 * the view's showError.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.data.entity.main.home.ShopGoodsListBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ShopDetailContract;
import com.dorvefen.reader.mvp.model.ShopDetailModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ShopDetailPresenter extends BasePresenter<ShopDetailContract.Model, ShopDetailContract.View> {
    public String longitude = "", latitue = "", shopId = "";
    /**
     * Last successful detail result, and null until shopDetail succeeds; fllowMe uses the follow
     * flag inside it to choose between cancelling and adding a follow.
     */
    public ShopDetailBean shopDetailBean;

    @Override
    protected ShopDetailContract.Model createModel() {
        return new ShopDetailModel();
    }


    /**
     * 店铺详情
     */
    public void shopDetail() {
        getModel().shopDetail(longitude, latitue, shopId, UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopDetailBean>(getView(), false) {

                    @Override
                    public void onSuccess(BaseHttpResult<ShopDetailBean> result) {
                        // A reply with no data leaves the earlier bean and the view unchanged.
                        if (result.getData() != null) {
                            shopDetailBean = result.getData();
                            getView().showShopDetail(result.getData());
                        }

                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * 关注
     */

    public void fllowMe() {
        // With no loaded detail the call does nothing and sends no request.
        if (shopDetailBean != null) {
            // An is_follow of 1 sends a cancel; any other value, such as 0, sends an add.
            if (shopDetailBean.getIs_follow() == 1) {//取消关注
                getModel().followCancle(UserPrefManager.getToken(), shopId)
                        .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                        .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {

                            @Override
                            public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                                if (result.getData() != null) {
                                    // Changing the local flag keeps the next call in step: after a
                                    // cancel succeeds the flag becomes 0, so the next call sends
                                    // an add. If the reply has no data, the flag and the view stay
                                    // as they were.
                                    shopDetailBean.setIs_follow(0);
                                    getView().onRefreshFollow(false);
                                }
                            }

                            @Override
                            public void onFailure(String errMsg, boolean isNetError, int code) {
                                getView().showError(errMsg);
                            }
                        });
            } else {
                getModel().followAdd(UserPrefManager.getToken(), shopId)
                        .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                        .subscribe(new BaseObserver<BaseEmptyEntity>(getView(), false) {

                            @Override
                            public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                                if (result.getData() != null) {
                                    shopDetailBean.setIs_follow(1);
                                    getView().onRefreshFollow(true);
                                }
                            }

                            @Override
                            public void onFailure(String errMsg, boolean isNetError, int code) {
                                getView().showError(errMsg);
                            }
                        });
            }
        }

    }


    /**
     * 商铺商品列表
     */
    public void shopGoodsList(int type) {
        // type goes out as a string, so type 2 is sent as "2". The same int is passed back to the
        // view together with the category list.
        getModel().shopGoodsList(shopId, String.valueOf(type))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopGoodsListBean>(getView(), false) {

                    @Override
                    public void onSuccess(BaseHttpResult<ShopGoodsListBean> result) {
                        if (result.getData() != null) {
                            getView().showGoodslist(result.getData().getCat_list(),type);
                        }


                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }

}
