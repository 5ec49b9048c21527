/*
 * Backs the shop application screen: it gets a one-off location, requests a verification code, and
 * loads shop categories. homeIndex creates the LocationTask once and stores each delivered fix in
 * positionEntity for callers to read. getPhoneCode and shopCatList are independent requests, and
 * each hands its outcome to the view or shows the error text.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.main.mine.ShopTypeBean;
import com.dorvefen.reader.lbs.LocationTask;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.mvp.contract.ApplyShopContract;
import com.dorvefen.reader.mvp.model.ApplyShopModel;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;

import java.util.List;

public class ApplyShopPresenter extends BasePresenter<ApplyShopContract.Model, ApplyShopContract.View> {

    public LocationTask locationTask;
    /**
     * Null until the location listener fires at least once.
     */
    public PositionEntity positionEntity;

    @Override
    protected ApplyShopContract.Model createModel() {
        return new ApplyShopModel();
    }

    public void homeIndex(Context context) {
        // Only the first call creates the task; later calls reuse it and ignore their Context.
        if (locationTask == null) {
            locationTask = LocationTask.getInstance(context);
        }
        locationTask.startSingleLocate();
        // Each delivered fix replaces the previous one in positionEntity.
        locationTask.setOnLocationGetListener(entity -> positionEntity = entity);
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void getPhoneCode(String phone, String type, String user_type) {
        // phone, type and user_type go to the model unchanged, and no token is attached.
        getModel().getPhoneCode(phone, type, user_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // A success only starts the view's countdown; the response body is not
                        // read.
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    public void shopCatList() {
        getModel().shopCatList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<ShopTypeBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<ShopTypeBean>> result) {
                        // The category list is passed on even if its data is null; only a null
                        // result is skipped.
                        if (result != null) {
                            getView().onCatListData(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
