/*
 * Presenter for a product screen that loads one product's details, sends a message about it, and
 * submits the product's fields to the add call. Callers fill the public fields first, because each
 * request reads them when it is built. A field left untouched goes out as an empty string. Every
 * request has the same shape: a model call with the stored token, composed through
 * RxSchedulers.applySchedulers with this presenter's lifecycle provider, then a BaseObserver that
 * passes non-null data to the view or the error message to showError.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerProductAddBean;
import com.dorvefen.reader.data.entity.answer.ProductDetailsBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ProductAddContract;
import com.dorvefen.reader.mvp.model.answer.ProductAddModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;

public class ProductAddPresenter extends BasePresenter<ProductAddContract.Model,ProductAddContract.View> {
    /**
     * Shared by all three requests: details and message look the product up by it, and the add
     * call sends it as its last argument.
     */
    public String id="";
    public String name="";
    public String content="";
    public String price="";
    public String cost_price="";
    public String status="";
    public String images="";
    public String logo="";

    @Override
    protected ProductAddContract.Model createModel() {
        return new ProductAddModel();
    }
    /**
     * Public wrapper around the inherited getLifecycleProvider, so code outside the presenter can
     * get the same provider these requests are composed with.
     */
    public LifecycleProvider getLifeCycleProvider(){
        return getLifecycleProvider();
    }

    /**
     * 商品详细
     */
    public void shopProductDetails(){
        // Reads only id, so id must be set before the call; with the default empty id the request
        // is still sent.
        getModel().getProductInfo(UserPrefManager.getToken(), id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ProductDetailsBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<ProductDetailsBean> result) {
                        // A success whose data is null reaches neither shopProductDetail nor
                        // showError, so the view gets no callback at all.
                        if(result.getData()!=null){
                            getView().shopProductDetail(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
    public void send_message(){
        getModel().send_message(UserPrefManager.getToken(), id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        if(result.getData()!=null){
                            getView().send_message();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
    public void shopAddProduct(){
        // The argument order differs from the field order: logo comes before images and id comes
        // last, so any change to the model signature must keep this order.
        getModel().productAdd(UserPrefManager.getToken(), name, content, price, cost_price, status, logo, images,id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerProductAddBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerProductAddBean> result) {
                        if(result.getData()!=null){
                            getView().productAdd(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
}
