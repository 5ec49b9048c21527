/*
 * Loads one activity page: shopChoice sends the user's coordinates and the activity id to
 * HuoDongModel, then passes the banner and a page of shop rows to the view. title, id, longitude
 * and latitue are public fields set by the caller; only id and the coordinates go into the
 * request.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.HomeChoiceBean;
import com.dorvefen.reader.mvp.contract.HuoDongContract;
import com.dorvefen.reader.mvp.model.HuoDongModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class HuoDongPresenter extends BasePresenter<HuoDongContract.Model, HuoDongContract.View> {
    public String title ="";
    public String id ="";
    public String longitude ="";
    public String latitue ="";
    private int pageNumber =1;
    private int pageSize =20;
    @Override
    protected HuoDongContract.Model createModel() {
        return new HuoDongModel();
    }
    /**
     *活动列表
     */
    public void shopChoice(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        // pageNumber is set before the call, so a refresh sends page 1 and a load-more sends one
        // past the last loaded page.
        getModel().shopChoice(longitude,latitue ,id,String.valueOf(pageNumber),String.valueOf(pageSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<HomeChoiceBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<HomeChoiceBean> result) {
                        if (result.getData() != null){
                            // The banner is shown again on every response, load-more pages
                            // included.
                            getView().showBannerList(result.getData().getBanner());
                            getView().showShopList(result.getData().getShop_list().getRows(),isRefresh);
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // The guard keeps the counter from dropping below 1 when a load-more
                        // fails.
                        if (!isRefresh && pageNumber > 1) {
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }
}
