/*
 * Loads a product list one page at a time for the type held in type_id. The presenter keeps its
 * own page counter, so the view can replace the list on refresh or append the next page.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.answer.ProductIndexBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ProductMagerContract;
import com.dorvefen.reader.mvp.model.answer.ProductMagerModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ProductMagerPresenter extends BasePresenter<ProductMagerContract.Model,ProductMagerContract.View> {
   /**
    * Defaults to "1" and is sent as text with every page request; change it before a refresh so
    * that page 1 of the new type is fetched.
    */
   public String type_id="1";
    private int pageNumber=1;
    private int pageSize=20;
    @Override
    protected ProductMagerContract.Model createModel() {
        return new ProductMagerModel();
    }
    public void getProductList(boolean isRefresh){
        if(isRefresh){
            pageNumber=1;
        }else {
            // The page is advanced before the request and stepped back on failure, so a failed
            // load is requested again on the next call.
            pageNumber++;
        }
        // Numbers go out as decimal strings; for example, the third load-more after a refresh
        // sends page "4" and size "20".
        getModel().getShop_list(UserPrefManager.getToken(),""+type_id,""+String.valueOf(pageNumber),""+String.valueOf(pageSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ProductIndexBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ProductIndexBean> result) {
                        if(result.getData()!=null){
                            // isRefresh is passed on so the view can tell replacing from
                            // appending; null data leaves the advanced page in place and produces
                            // no callback.
                            getView().showDate(result.getData(),isRefresh);
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        if(!isRefresh){
                            pageNumber--;
                        }
                        getView().showError(errMsg);
                    }
                });
    }
}
