/*
 * Loads the shops tied to one banner entry: banner_shops pages through them using the banner's
 * shop id and the user's coordinates, then hands the rows to the view. bannerBean and
 * positionEntity are public fields the caller sets before calling; when bannerBean is null the
 * method returns without a request or any view call.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.HomeBannerListBean;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.mvp.contract.HomeBannerListContract;
import com.dorvefen.reader.mvp.model.HomeBannerListModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class HomeBannerListPresenter extends BasePresenter<HomeBannerListContract.Model, HomeBannerListContract.View> {
    private int pageNumber =1;
    /**
     * Page size 1000, against 10 or 20 in the other lists here, so each request asks for a much
     * larger page.
     */
    private int pageSize =1000;
    public HomeIndexBean.BannerBean bannerBean;
    public PositionEntity positionEntity;
    @Override
    protected HomeBannerListContract.Model createModel() {
        return new HomeBannerListModel();
    }
    /**
    *轮播图店铺列表
    */
    public void banner_shops(boolean isRefresh) {
        // Without a banner there is no shop id to ask for, so nothing is sent and the page counter
        // stays unchanged.
        if (bannerBean != null){
            if (isRefresh) {
                pageNumber = 1;
            } else {
                pageNumber++;
            }
            // longitude and latitue from positionEntity are sent as strings together with the
            // banner's shop id, so positionEntity must be set along with bannerBean.
            getModel().banner_shops(String.valueOf(pageNumber),String.valueOf(pageSize),
                    String.valueOf(positionEntity.longitude),String.valueOf(positionEntity.latitue)
                    ,bannerBean.getShop_id())
                    .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                    .subscribe(new BaseObserver<HomeBannerListBean>(getView(),false) {
                        @Override
                        public void onSuccess(BaseHttpResult<HomeBannerListBean> result) {
                            if (result.getData() != null){
                                getView().showBannerlist(result.getData().getRows(),isRefresh);
                            }
                        }
                        @Override
                        public void onFailure(String errMsg, boolean isNetError, int status) {
                            // A failed load-more returns the counter to the page that last loaded,
                            // e.g. from 2 back to 1.
                            if (!isRefresh) {
                                pageNumber--;
                            }
                            getView().showError(errMsg);
                        }
                    });
        }
    }
}
