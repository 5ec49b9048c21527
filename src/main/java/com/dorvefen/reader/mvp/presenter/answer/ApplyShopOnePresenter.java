/*
 * Supports the first step of a shop application by capturing the device location, sending and
 * checking an SMS code, loading shop categories and loading the shop details saved for the user.
 * The location arrives through a LocationTask listener and is kept in the public positionEntity
 * field, which stays null until the first callback. The network calls all build a model
 * observable, apply RxSchedulers bound to the lifecycle, and subscribe a BaseObserver that
 * notifies the view or passes the error to showError. getPhoneCode only starts the countdown, and
 * smsChecked reports a valid code separately.
 */
package com.dorvefen.reader.mvp.presenter.answer;

import android.content.Context;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.answer.AnswerGetInfoBean;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.lbs.LocationTask;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.ApplyShopOneContract;
import com.dorvefen.reader.mvp.model.answer.ApplyShopOneModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

public class ApplyShopOnePresenter extends BasePresenter<ApplyShopOneContract.Model, ApplyShopOneContract.View> {
    /**
     * Null until the first location callback; each later callback overwrites it.
     */
    public PositionEntity positionEntity;
    public LocationTask locationTask;
    @Override
    protected ApplyShopOneContract.Model createModel() {
        return new ApplyShopOneModel();
    }

    /**
     * Starts one location fix and stores its result; the LocationTask is obtained on the first
     * call and reused after that.
     */
    public void homeIndex(Context context) {
        if (locationTask == null) {
            locationTask = LocationTask.getInstance(context);
        }
        locationTask.startSingleLocate();
        // Each call sets the listener again, so only the latest lambda writes positionEntity.
        locationTask.setOnLocationGetListener(entity -> positionEntity = entity);
    }

    /**
     * Requests an SMS code for the phone; the view starts its countdown only once the server
     * accepts the request.
     */
    public void getPhoneCode(String phone,String type,String user_type){
        getModel().getPhoneCode(phone,type,user_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        getView().showError(errMsg);
                    }
                });
    }
    public void shopCatList(){
        getModel().shop_cat()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<ShopCatsBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<ShopCatsBean> result) {
                        if (result!=null){
                            // Two levels of getData are unwrapped: the response data, then the
                            // category list inside it.
                            getView().onCatListData(result.getData().getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        getView().showError(errMsg);
                    }
                });
    }
    /**
     * Loads the details saved under the current token; null data leaves the view untouched.
     */
    public void getShopDetail(){
        getModel().getShopDeteil(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AnswerGetInfoBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AnswerGetInfoBean> result) {
                        if (result.getData()!=null){
                            getView().getShopDeteil(result.getData());
                        }
                    }
                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        getView().showError(errMsg);
                    }
                });

    }

    /**
     * Checks the code the user entered; on success the view is told, and the empty response body
     * is not read.
     */
    public void smsChecked(String phone,String type,String code){
        getModel().smsChecked(phone,type,code)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        getView().smsSuccess();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int errorCode) {
                        getView().showError(errMsg);
                    }
                });
    }
}
