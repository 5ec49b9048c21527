/*
 * Fetches one product's details by goodsId and hands the view both the details and the comment
 * rows from the same reply. It also holds page data that the view sets and reads, namely the entry
 * type, a shop detail and a selected goods entry. The request uses none of them.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.home.GoodsDetailBean;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.mvp.contract.ShopStoreDetailContract;
import com.dorvefen.reader.mvp.model.ShopStoreDetailModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ShopStoreDetailPresenter extends BasePresenter<ShopStoreDetailContract.Model, ShopStoreDetailContract.View> {

    //页面进来的类型
    public String pageType = "", goodsId;
    public GoodsDetailBean goodsDetailBean;
    public ShopDetailBean shopDetailBean;
    public ShopDetailBean.CatListBean.GoodsListBean goodsListBean;


    @Override
    protected ShopStoreDetailContract.Model createModel() {
        return new ShopStoreDetailModel();
    }

    /**
     * 获取商品详情信息：
     */
    public void getGoodsDetail() {
        // goodsId has no initializer, because the one on its line applies only to pageType, so it
        // is null until set. The request sends whatever goodsId holds at the time of the call.
        getModel().goodsDetail(goodsId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsDetailBean>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<GoodsDetailBean> result) {
                        if (result.getData() != null) {
                            // Stored before the view callbacks run, so the view can read
                            // goodsDetailBean from the presenter while handling them.
                            goodsDetailBean = result.getData();
                            getView().onGoodsDetailData(result.getData());
                            getView().onGoodsEvaData(result.getData().getComment().getRows());
                        }

                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }

                });
    }


}
