/*
 * Pages through a shop's comments ten at a time. getShopComment sets pageNumber to 1 on refresh or
 * advances it by one otherwise, requests that page for the given shop and passes the rows with the
 * refresh flag to onShopCommentData. A null body sends nothing to the view, and a failure shows
 * the message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.home.ShopEvaluateBean;
import com.dorvefen.reader.mvp.contract.EvaluateContract;
import com.dorvefen.reader.mvp.model.EvaluateModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class EvaluatePresenter extends BasePresenter<EvaluateContract.Model, EvaluateContract.View> {

    private int pageNumber = 1;
    private int pageSize = 10;

    @Override
    protected EvaluateContract.Model createModel() {
        return new EvaluateModel();
    }


    public void getShopComment(String shop_id, boolean isRefresh) {

        if (isRefresh) {
            pageNumber = 1;
        } else {
            // Advances before the request, so after a refresh the next load asks for page 2; a
            // failed load still leaves the counter moved.
            pageNumber = ++pageNumber;
        }
        mModel.shopComment(String.valueOf(pageNumber),
                String.valueOf(pageSize),
                shop_id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopEvaluateBean>(getView()){
                    @Override
                    public void onSuccess(BaseHttpResult<ShopEvaluateBean> ShopEvaluateBean) {

                        if(ShopEvaluateBean.getData()!=null ) {
                            // The rows are nested two data levels deep in this response.
                            mView.onShopCommentData(ShopEvaluateBean.getData().getData().getRows(),isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetWork, int code) {
                        getView().showError(msg);
                    }
                });
    }

}
